/*
 * Builds GoodsSharedViewModel for Dagger from a GoodsRepository provider. create() wraps the
 * provider, and get() asks it for a repository on every call and passes that to newInstance(),
 * which calls the constructor directly.
 */
package com.aldafen.ssm.module.goods.vm;

import com.aldafen.ssm.module.goods.net.repo.GoodsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsSharedViewModel_Factory implements Factory<GoodsSharedViewModel> {
  private final Provider<GoodsRepository> mRepositoryProvider;

  public GoodsSharedViewModel_Factory(Provider<GoodsRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public GoodsSharedViewModel get() {
    // A new view model is made on each call.
    return newInstance(mRepositoryProvider.get());
  }

  public static GoodsSharedViewModel_Factory create(
      Provider<GoodsRepository> mRepositoryProvider) {
    return new GoodsSharedViewModel_Factory(mRepositoryProvider);
  }

  public static GoodsSharedViewModel newInstance(GoodsRepository mRepository) {
    return new GoodsSharedViewModel(mRepository);
  }
}
