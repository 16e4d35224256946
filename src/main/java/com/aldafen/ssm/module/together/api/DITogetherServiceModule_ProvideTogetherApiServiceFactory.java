/*
 * Supplies TogetherService by calling provideTogetherApiService on a DITogetherServiceModule
 * instance held by the factory. On each get call, it passes in a Retrofit obtained from the
 * provider. The static methods let a caller build the factory, or the service itself, without
 * holding a factory instance.
 */
package com.aldafen.ssm.module.together.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DITogetherServiceModule_ProvideTogetherApiServiceFactory implements Factory<TogetherService> {
  private final DITogetherServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DITogetherServiceModule_ProvideTogetherApiServiceFactory(DITogetherServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TogetherService get() {
    return provideTogetherApiService(module, retrofitProvider.get());
  }

  public static DITogetherServiceModule_ProvideTogetherApiServiceFactory create(
      DITogetherServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new DITogetherServiceModule_ProvideTogetherApiServiceFactory(module, retrofitProvider);
  }

  public static TogetherService provideTogetherApiService(DITogetherServiceModule instance,
      Retrofit retrofit) {
    // A null result from the module method raises an exception here instead of being returned, so
    // such a failure surfaces at injection time rather than later at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideTogetherApiService(retrofit));
  }
}
