/*
 * Dagger factory that builds a HomeApiService by passing a Retrofit instance to the module's
 * provideHomeApiService method. get() takes the Retrofit from its provider on each call. The
 * static method wraps the result in Preconditions, so a null return from the module fails at once
 * instead of reaching a consumer.
 */
package com.aldafen.ssm.module.home.di;

import com.aldafen.ssm.module.home.net.HomeApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DIHomeNetServiceModule_ProvideHomeApiServiceFactory implements Factory<HomeApiService> {
  private final DIHomeNetServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DIHomeNetServiceModule_ProvideHomeApiServiceFactory(DIHomeNetServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeApiService get() {
    // A Retrofit is requested on every get(); whether it is shared depends on the provider's own
    // scoping.
    return provideHomeApiService(module, retrofitProvider.get());
  }

  public static DIHomeNetServiceModule_ProvideHomeApiServiceFactory create(
      DIHomeNetServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new DIHomeNetServiceModule_ProvideHomeApiServiceFactory(module, retrofitProvider);
  }

  public static HomeApiService provideHomeApiService(DIHomeNetServiceModule module,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideHomeApiService(retrofit));
  }
}
