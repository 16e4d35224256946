/*
 * Supplies UgscApiService instances to the dependency graph by pulling a Retrofit from its
 * provider and handing it to DIUSGCNetServiceModule.provideLoginApiService. Each get() asks the
 * provider again and calls the module again, so any caching depends on that provider and module.
 */
package com.aldafen.ssm.module.ugsc.di;

import com.aldafen.ssm.module.ugsc.UgscApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DIUSGCNetServiceModule_ProvideLoginApiServiceFactory implements Factory<UgscApiService> {
  private final DIUSGCNetServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DIUSGCNetServiceModule_ProvideLoginApiServiceFactory(DIUSGCNetServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UgscApiService get() {
    return provideLoginApiService(module, retrofitProvider.get());
  }

  public static DIUSGCNetServiceModule_ProvideLoginApiServiceFactory create(
      DIUSGCNetServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new DIUSGCNetServiceModule_ProvideLoginApiServiceFactory(module, retrofitProvider);
  }

  public static UgscApiService provideLoginApiService(DIUSGCNetServiceModule instance,
      Retrofit retrofit) {
    // Throws if the module method returns null, so callers never receive a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginApiService(retrofit));
  }
}
