/*
 * Fills the mApi and mLongApi fields of a GoodsRepository that already exists. injectMembers takes
 * one value from each provider and assigns it. The static inject methods let the factory assign
 * given values directly, without an injector instance.
 */
package com.aldafen.ssm.module.goods.net.repo;

import com.aldafen.ssm.module.goods.net.GoodsApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsRepository_MembersInjector implements MembersInjector<GoodsRepository> {
  private final Provider<GoodsApiService> mApiProvider;

  private final Provider<GoodsApiService> mLongApiProvider;

  public GoodsRepository_MembersInjector(Provider<GoodsApiService> mApiProvider,
      Provider<GoodsApiService> mLongApiProvider) {
    this.mApiProvider = mApiProvider;
    this.mLongApiProvider = mLongApiProvider;
  }

  public static MembersInjector<GoodsRepository> create(
      Provider<GoodsApiService> mApiProvider, Provider<GoodsApiService> mLongApiProvider) {
    return new GoodsRepository_MembersInjector(mApiProvider, mLongApiProvider);
  }

  @Override
  public void injectMembers(GoodsRepository instance) {
    // mApi is assigned before mLongApi, and each provider is called once per injection, so each
    // field gets whatever its provider returns at that moment.
    injectMApi(instance, mApiProvider.get());
    injectMLongApi(instance, mLongApiProvider.get());
  }

  public static void injectMApi(GoodsRepository instance, GoodsApiService mApi) {
    // Writes the field directly from this class, so mApi cannot be private and this class must
    // stay in the repository's package.
    instance.mApi = mApi;
  }

  public static void injectMLongApi(GoodsRepository instance, GoodsApiService mLongApi) {
    // Overwrites any earlier value; calling injectMembers again replaces both fields.
    instance.mLongApi = mLongApi;
  }
}
