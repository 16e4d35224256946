/*
 * Supplies a CommonBehaviorApiService, which DICommonNetServiceModule builds from a Retrofit
 * instance that get() fetches from the held provider. The static provideBehaviorApiService does
 * the work both for get() and for direct callers.
 */
package com.aldafen.ssm.common.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DICommonNetServiceModule_ProvideBehaviorApiServiceFactory implements Factory<CommonBehaviorApiService> {
  private final DICommonNetServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DICommonNetServiceModule_ProvideBehaviorApiServiceFactory(DICommonNetServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonBehaviorApiService get() {
    // Each call asks the module again; nothing is cached inside this factory.
    return provideBehaviorApiService(module, retrofitProvider.get());
  }

  public static DICommonNetServiceModule_ProvideBehaviorApiServiceFactory create(
      DICommonNetServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new DICommonNetServiceModule_ProvideBehaviorApiServiceFactory(module, retrofitProvider);
  }

  public static CommonBehaviorApiService provideBehaviorApiService(
      DICommonNetServiceModule module, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // missing service fails here rather than later where it is used.
    return Preconditions.checkNotNullFromProvides(module.provideBehaviorApiService(retrofit));
  }
}
