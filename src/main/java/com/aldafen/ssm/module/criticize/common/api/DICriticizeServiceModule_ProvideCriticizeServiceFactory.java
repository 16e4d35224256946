/*
 * Supplies a CriticizeService to dependency injection by asking DICriticizeServiceModule to build
 * it from a Retrofit instance. An instance holds the module and a Retrofit provider and resolves
 * both on each get(). The static create() builds that instance, and the static
 * provideCriticizeService serves callers that already hold a Retrofit.
 */
package com.aldafen.ssm.module.criticize.common.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DICriticizeServiceModule_ProvideCriticizeServiceFactory implements Factory<CriticizeService> {
  private final DICriticizeServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DICriticizeServiceModule_ProvideCriticizeServiceFactory(DICriticizeServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CriticizeService get() {
    // Nothing is cached here: each get() reads the Retrofit provider again and calls the module
    // again.
    return provideCriticizeService(module, retrofitProvider.get());
  }

  public static DICriticizeServiceModule_ProvideCriticizeServiceFactory create(
      DICriticizeServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new DICriticizeServiceModule_ProvideCriticizeServiceFactory(module, retrofitProvider);
  }

  public static CriticizeService provideCriticizeService(DICriticizeServiceModule module,
      Retrofit retrofit) {
    // If the module returns null, a NullPointerException is thrown here and the null never reaches
    // consumers.
    return Preconditions.checkNotNullFromProvides(module.provideCriticizeService(retrofit));
  }
}
