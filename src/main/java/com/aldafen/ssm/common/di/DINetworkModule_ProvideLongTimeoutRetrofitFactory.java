/*
 * Builds the long-timeout Retrofit instance for Dagger. get() first pulls an OkHttpClient from
 * clientProvider and then hands it to the module's provideLongTimeoutRetrofit, so the client is
 * resolved before Retrofit is created. Which client arrives depends on how the component binds the
 * provider.
 */
package com.aldafen.ssm.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DINetworkModule_ProvideLongTimeoutRetrofitFactory implements Factory<Retrofit> {
  private final DINetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  public DINetworkModule_ProvideLongTimeoutRetrofitFactory(DINetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideLongTimeoutRetrofit(module, clientProvider.get());
  }

  public static DINetworkModule_ProvideLongTimeoutRetrofitFactory create(DINetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    return new DINetworkModule_ProvideLongTimeoutRetrofitFactory(module, clientProvider);
  }

  public static Retrofit provideLongTimeoutRetrofit(DINetworkModule instance, OkHttpClient client) {
    // A null from the module is turned into a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLongTimeoutRetrofit(client));
  }
}
