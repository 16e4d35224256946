/*
 * Supplies a LoginApiService by taking a Retrofit from its provider and passing it to the module's
 * provideLoginApiService method. get() repeats this on every call. The static create and
 * provideLoginApiService let callers build the factory or run the provision directly with a
 * Retrofit they already hold.
 */
package com.aldafen.ssm.module.login.di;

import com.aldafen.ssm.module.login.LoginApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DILoginNetServiceModule_ProvideLoginApiServiceFactory implements Factory<LoginApiService> {
  private final DILoginNetServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DILoginNetServiceModule_ProvideLoginApiServiceFactory(DILoginNetServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginApiService get() {
    // The Retrofit provider is asked inside get(), not in the constructor, so a Retrofit is
    // resolved only when a service is actually requested.
    return provideLoginApiService(module, retrofitProvider.get());
  }

  public static DILoginNetServiceModule_ProvideLoginApiServiceFactory create(
      DILoginNetServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new DILoginNetServiceModule_ProvideLoginApiServiceFactory(module, retrofitProvider);
  }

  public static LoginApiService provideLoginApiService(DILoginNetServiceModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this path never hands back a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginApiService(retrofit));
  }
}
