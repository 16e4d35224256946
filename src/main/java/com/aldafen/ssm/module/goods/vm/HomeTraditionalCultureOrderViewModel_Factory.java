/*
 * Builds HomeTraditionalCultureOrderViewModel for Dagger from a GoodsRepository provider and a
 * CommonRepository provider. create() wraps them, and get() resolves both on each call and passes
 * them to newInstance(). newInstance() calls the constructor directly for callers that already
 * hold the repositories.
 */
package com.aldafen.ssm.module.goods.vm;

import com.aldafen.ssm.common.viewmodel.CommonRepository;
import com.aldafen.ssm.module.goods.net.repo.GoodsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeTraditionalCultureOrderViewModel_Factory implements Factory<HomeTraditionalCultureOrderViewModel> {
  private final Provider<GoodsRepository> mRepositoryProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  public HomeTraditionalCultureOrderViewModel_Factory(
      Provider<GoodsRepository> mRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public HomeTraditionalCultureOrderViewModel get() {
    // The goods repository comes first, matching the constructor, and each call builds a new view
    // model.
    return newInstance(mRepositoryProvider.get(), commonRepositoryProvider.get());
  }

  public static HomeTraditionalCultureOrderViewModel_Factory create(
      Provider<GoodsRepository> mRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider) {
    return new HomeTraditionalCultureOrderViewModel_Factory(mRepositoryProvider, commonRepositoryProvider);
  }

  /**
   * Takes no behavior repository, unlike the goods and comment view models.
   */
  public static HomeTraditionalCultureOrderViewModel newInstance(GoodsRepository mRepository,
      CommonRepository commonRepository) {
    return new HomeTraditionalCultureOrderViewModel(mRepository, commonRepository);
  }
}
