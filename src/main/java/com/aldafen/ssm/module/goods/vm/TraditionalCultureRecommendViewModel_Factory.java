/*
 * Builds TraditionalCultureRecommendViewModel for Dagger from a GoodsRepository provider and a
 * CommonBehaviorRepository provider. create() wraps them in a factory, and get() resolves both and
 * passes them to newInstance(). newInstance() invokes the constructor directly, so callers holding
 * ready repositories can bypass the providers.
 */
package com.aldafen.ssm.module.goods.vm;

import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository;
import com.aldafen.ssm.module.goods.net.repo.GoodsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TraditionalCultureRecommendViewModel_Factory implements Factory<TraditionalCultureRecommendViewModel> {
  private final Provider<GoodsRepository> mRepositoryProvider;

  private final Provider<CommonBehaviorRepository> behaviorRepositoryProvider;

  public TraditionalCultureRecommendViewModel_Factory(Provider<GoodsRepository> mRepositoryProvider,
      Provider<CommonBehaviorRepository> behaviorRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.behaviorRepositoryProvider = behaviorRepositoryProvider;
  }

  @Override
  public TraditionalCultureRecommendViewModel get() {
    // Both providers are queried on every call, so each call yields a new view model instance.
    return newInstance(mRepositoryProvider.get(), behaviorRepositoryProvider.get());
  }

  public static TraditionalCultureRecommendViewModel_Factory create(
      Provider<GoodsRepository> mRepositoryProvider,
      Provider<CommonBehaviorRepository> behaviorRepositoryProvider) {
    return new TraditionalCultureRecommendViewModel_Factory(mRepositoryProvider, behaviorRepositoryProvider);
  }

  /**
   * Parameter order follows the constructor: goods repository, then behavior repository.
   */
  public static TraditionalCultureRecommendViewModel newInstance(GoodsRepository mRepository,
      CommonBehaviorRepository behaviorRepository) {
    return new TraditionalCultureRecommendViewModel(mRepository, behaviorRepository);
  }
}
