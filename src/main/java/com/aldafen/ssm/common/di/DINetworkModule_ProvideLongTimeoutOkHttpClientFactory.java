/*
 * Builds the long-timeout OkHttpClient by calling provideLongTimeoutOkHttpClient on the
 * DINetworkModule instance it holds. get() makes that call each time it runs, and the static
 * method can also be called directly without a factory.
 */
package com.aldafen.ssm.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class DINetworkModule_ProvideLongTimeoutOkHttpClientFactory implements Factory<OkHttpClient> {
  private final DINetworkModule module;

  public DINetworkModule_ProvideLongTimeoutOkHttpClientFactory(DINetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideLongTimeoutOkHttpClient(module);
  }

  public static DINetworkModule_ProvideLongTimeoutOkHttpClientFactory create(
      DINetworkModule module) {
    return new DINetworkModule_ProvideLongTimeoutOkHttpClientFactory(module);
  }

  public static OkHttpClient provideLongTimeoutOkHttpClient(DINetworkModule instance) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLongTimeoutOkHttpClient());
  }
}
