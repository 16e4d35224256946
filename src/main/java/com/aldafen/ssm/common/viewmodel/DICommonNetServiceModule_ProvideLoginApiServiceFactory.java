/*
 * Supplies the CommonApiService type that CommonRepository's mApi field receives.
 * DICommonNetServiceModule.provideLoginApiService builds it from a Retrofit instance that get()
 * fetches from the held provider on every call.
 */
package com.aldafen.ssm.common.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DICommonNetServiceModule_ProvideLoginApiServiceFactory implements Factory<CommonApiService> {
  private final DICommonNetServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DICommonNetServiceModule_ProvideLoginApiServiceFactory(DICommonNetServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonApiService get() {
    return provideLoginApiService(module, retrofitProvider.get());
  }

  public static DICommonNetServiceModule_ProvideLoginApiServiceFactory create(
      DICommonNetServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new DICommonNetServiceModule_ProvideLoginApiServiceFactory(module, retrofitProvider);
  }

  public static CommonApiService provideLoginApiService(DICommonNetServiceModule module,
      Retrofit retrofit) {
    // If the module method returns null, NullPointerException is thrown here; any other result is
    // passed on as it is.
    return Preconditions.checkNotNullFromProvides(module.provideLoginApiService(retrofit));
  }
}
