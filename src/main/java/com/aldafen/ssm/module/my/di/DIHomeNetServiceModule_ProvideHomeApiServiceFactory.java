/*
 * Supplies MyApiService instances to the Dagger graph. Each get() takes a Retrofit from its
 * provider and passes it to the module's provideHomeApiService through the static helper. The
 * static create and provideHomeApiService methods let callers build the factory, or call the
 * module method, without an existing instance.
 */
package com.aldafen.ssm.module.my.di;

import com.aldafen.ssm.module.my.net.MyApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DIHomeNetServiceModule_ProvideHomeApiServiceFactory implements Factory<MyApiService> {
  private final DIHomeNetServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DIHomeNetServiceModule_ProvideHomeApiServiceFactory(DIHomeNetServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MyApiService get() {
    return provideHomeApiService(module, retrofitProvider.get());
  }

  public static DIHomeNetServiceModule_ProvideHomeApiServiceFactory create(
      DIHomeNetServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new DIHomeNetServiceModule_ProvideHomeApiServiceFactory(module, retrofitProvider);
  }

  public static MyApiService provideHomeApiService(DIHomeNetServiceModule module,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a null service never
    // reaches callers.
    return Preconditions.checkNotNullFromProvides(module.provideHomeApiService(retrofit));
  }
}
