/*
 * Supplies MessageApiService objects to Dagger: each get() fetches a Retrofit from its Provider,
 * hands it to DIHomeNetServiceModule.provideHomeApiService, and rejects a null result.
 */
package com.aldafen.ssm.module.message.di;

import com.aldafen.ssm.module.message.net.MessageApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DIHomeNetServiceModule_ProvideHomeApiServiceFactory implements Factory<MessageApiService> {
  private final DIHomeNetServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DIHomeNetServiceModule_ProvideHomeApiServiceFactory(DIHomeNetServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessageApiService get() {
    // A Retrofit is requested from the provider on every call, so whether instances are shared
    // depends on that provider.
    return provideHomeApiService(module, retrofitProvider.get());
  }

  public static DIHomeNetServiceModule_ProvideHomeApiServiceFactory create(
      DIHomeNetServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new DIHomeNetServiceModule_ProvideHomeApiServiceFactory(module, retrofitProvider);
  }

  public static MessageApiService provideHomeApiService(DIHomeNetServiceModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // null never reaches dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeApiService(retrofit));
  }
}
