/*
 * Supplies the long-timeout variant of the goods API service. Each get asks the Retrofit provider
 * for an instance and passes it to the module's provideLongTimeoutGoodsApiService. A null result
 * is rejected.
 */
package com.aldafen.ssm.module.goods.di;

import com.aldafen.ssm.module.goods.net.GoodsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DIGoodsNetServiceModule_ProvideLongTimeoutGoodsApiServiceFactory implements Factory<GoodsApiService> {
  private final DIGoodsNetServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DIGoodsNetServiceModule_ProvideLongTimeoutGoodsApiServiceFactory(
      DIGoodsNetServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GoodsApiService get() {
    // Uses the same flow as the ordinary service factory; only the module method differs, so the
    // Retrofit supplied here decides the behaviour.
    return provideLongTimeoutGoodsApiService(module, retrofitProvider.get());
  }

  public static DIGoodsNetServiceModule_ProvideLongTimeoutGoodsApiServiceFactory create(
      DIGoodsNetServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new DIGoodsNetServiceModule_ProvideLongTimeoutGoodsApiServiceFactory(module, retrofitProvider);
  }

  public static GoodsApiService provideLongTimeoutGoodsApiService(DIGoodsNetServiceModule module,
      Retrofit retrofit) {
    // A null from the module method raises an exception at once.
    return Preconditions.checkNotNullFromProvides(module.provideLongTimeoutGoodsApiService(retrofit));
  }
}
