/*
 * Builds GoodsViewModel for Dagger from three providers: goods, common and behavior repositories.
 * create() wraps the providers in a factory, and get() resolves each one and passes them on.
 * newInstance() calls the constructor for callers that already hold the repositories.
 */
package com.aldafen.ssm.module.goods.vm;

import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository;
import com.aldafen.ssm.common.viewmodel.CommonRepository;
import com.aldafen.ssm.module.goods.net.repo.GoodsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsViewModel_Factory implements Factory<GoodsViewModel> {
  private final Provider<GoodsRepository> mRepositoryProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<CommonBehaviorRepository> behaviorRepositoryProvider;

  public GoodsViewModel_Factory(Provider<GoodsRepository> mRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<CommonBehaviorRepository> behaviorRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.behaviorRepositoryProvider = behaviorRepositoryProvider;
  }

  @Override
  public GoodsViewModel get() {
    // Providers are asked in constructor order (goods, then common, then behavior), and each call
    // yields a new view model.
    return newInstance(mRepositoryProvider.get(), commonRepositoryProvider.get(), behaviorRepositoryProvider.get());
  }

  public static GoodsViewModel_Factory create(Provider<GoodsRepository> mRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<CommonBehaviorRepository> behaviorRepositoryProvider) {
    return new GoodsViewModel_Factory(mRepositoryProvider, commonRepositoryProvider, behaviorRepositoryProvider);
  }

  /**
   * Argument order must match the GoodsViewModel constructor. The three repository types differ,
   * so swapping two arguments fails to compile.
   */
  public static GoodsViewModel newInstance(GoodsRepository mRepository,
      CommonRepository commonRepository, CommonBehaviorRepository behaviorRepository) {
    return new GoodsViewModel(mRepository, commonRepository, behaviorRepository);
  }
}
