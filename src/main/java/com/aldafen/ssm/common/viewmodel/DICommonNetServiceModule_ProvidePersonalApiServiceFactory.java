/*
 * Supplies the PersonalApiService that PersonalRepository's mApi field receives.
 * DICommonNetServiceModule.providePersonalApiService builds it from a Retrofit instance that get()
 * takes from the held provider.
 */
package com.aldafen.ssm.common.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DICommonNetServiceModule_ProvidePersonalApiServiceFactory implements Factory<PersonalApiService> {
  private final DICommonNetServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DICommonNetServiceModule_ProvidePersonalApiServiceFactory(DICommonNetServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PersonalApiService get() {
    // Each call fetches Retrofit again and asks the module for a service; nothing is cached inside
    // this factory.
    return providePersonalApiService(module, retrofitProvider.get());
  }

  public static DICommonNetServiceModule_ProvidePersonalApiServiceFactory create(
      DICommonNetServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new DICommonNetServiceModule_ProvidePersonalApiServiceFactory(module, retrofitProvider);
  }

  public static PersonalApiService providePersonalApiService(DICommonNetServiceModule module,
      Retrofit retrofit) {
    // A null return from the module method throws NullPointerException here instead of reaching
    // the repository.
    return Preconditions.checkNotNullFromProvides(module.providePersonalApiService(retrofit));
  }
}
