/*
 * Supplies the goods API service by taking a Retrofit from its provider on every get call and
 * passing it to the module's provideGoodsApiService, rejecting a null result. create wraps a
 * module and provider, and the static method lets callers build the service without a factory
 * instance.
 */
package com.aldafen.ssm.module.goods.di;

import com.aldafen.ssm.module.goods.net.GoodsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DIGoodsNetServiceModule_ProvideGoodsApiServiceFactory implements Factory<GoodsApiService> {
  private final DIGoodsNetServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DIGoodsNetServiceModule_ProvideGoodsApiServiceFactory(DIGoodsNetServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GoodsApiService get() {
    // Each call asks the provider again, so whether instances are shared depends on that provider
    // and on the module.
    return provideGoodsApiService(module, retrofitProvider.get());
  }

  public static DIGoodsNetServiceModule_ProvideGoodsApiServiceFactory create(
      DIGoodsNetServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new DIGoodsNetServiceModule_ProvideGoodsApiServiceFactory(module, retrofitProvider);
  }

  public static GoodsApiService provideGoodsApiService(DIGoodsNetServiceModule module,
      Retrofit retrofit) {
    // Throws if the module method returns null, instead of handing null to dependants.
    return Preconditions.checkNotNullFromProvides(module.provideGoodsApiService(retrofit));
  }
}
