/*
 * Builds a GoodsRepository with its no-argument constructor. It then sets the mApi and mLongApi
 * fields through the members injector, using two separate providers. Both dependencies are set
 * after construction, so a repository made only through newInstance has both fields unset.
 */
package com.aldafen.ssm.module.goods.net.repo;

import com.aldafen.ssm.module.goods.net.GoodsApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsRepository_Factory implements Factory<GoodsRepository> {
  private final Provider<GoodsApiService> mApiProvider;

  private final Provider<GoodsApiService> mLongApiProvider;

  public GoodsRepository_Factory(Provider<GoodsApiService> mApiProvider,
      Provider<GoodsApiService> mLongApiProvider) {
    this.mApiProvider = mApiProvider;
    this.mLongApiProvider = mLongApiProvider;
  }

  @Override
  public GoodsRepository get() {
    // The object must exist before its fields are written; each get call returns a new repository
    // and calls each provider once.
    GoodsRepository instance = newInstance();
    GoodsRepository_MembersInjector.injectMApi(instance, mApiProvider.get());
    GoodsRepository_MembersInjector.injectMLongApi(instance, mLongApiProvider.get());
    return instance;
  }

  public static GoodsRepository_Factory create(Provider<GoodsApiService> mApiProvider,
      Provider<GoodsApiService> mLongApiProvider) {
    return new GoodsRepository_Factory(mApiProvider, mLongApiProvider);
  }

  /**
   * Returns a repository whose mApi and mLongApi are not yet assigned; callers must inject them
   * before use.
   */
  public static GoodsRepository newInstance() {
    return new GoodsRepository();
  }
}
