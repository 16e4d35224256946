/*
 * The factory keeps no built service: every get asks the provider for a Retrofit and runs the
 * module method again, so two calls can return two different services.
 */
package com.aldafen.ssm.module.live.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies LiveApiService, which the module builds in provideLoginApiService from a fresh
 * Retrofit lookup.
 */
public final class DILiveNetServiceModule_ProvideLoginApiServiceFactory implements Factory<LiveApiService> {
  private final DILiveNetServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DILiveNetServiceModule_ProvideLoginApiServiceFactory(DILiveNetServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LiveApiService get() {
    // Going through the static method means lookups made through this instance get the same null
    // check as direct static calls.
    return provideLoginApiService(module, retrofitProvider.get());
  }

  public static DILiveNetServiceModule_ProvideLoginApiServiceFactory create(
      DILiveNetServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new DILiveNetServiceModule_ProvideLoginApiServiceFactory(module, retrofitProvider);
  }

  public static LiveApiService provideLoginApiService(DILiveNetServiceModule module,
      Retrofit retrofit) {
    // A null from the module method throws a NullPointerException here rather than handing null to
    // whatever asked for the service.
    return Preconditions.checkNotNullFromProvides(module.provideLoginApiService(retrofit));
  }
}
