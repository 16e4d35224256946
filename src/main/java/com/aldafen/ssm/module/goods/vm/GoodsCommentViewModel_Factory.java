/*
 * Builds GoodsCommentViewModel instances for Dagger from a CommonRepository provider and a
 * CommonBehaviorRepository provider. create() wraps the two providers in a factory. get() pulls
 * one value from each provider and hands them to newInstance(). newInstance() calls the
 * constructor directly, so code that already holds the repositories can skip the providers.
 */
package com.aldafen.ssm.module.goods.vm;

import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository;
import com.aldafen.ssm.common.viewmodel.CommonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsCommentViewModel_Factory implements Factory<GoodsCommentViewModel> {
  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<CommonBehaviorRepository> behaviorRepositoryProvider;

  public GoodsCommentViewModel_Factory(Provider<CommonRepository> commonRepositoryProvider,
      Provider<CommonBehaviorRepository> behaviorRepositoryProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.behaviorRepositoryProvider = behaviorRepositoryProvider;
  }

  @Override
  public GoodsCommentViewModel get() {
    // Each call asks both providers again and builds a new view model. Whether the repositories
    // themselves are shared depends on how their providers are bound.
    return newInstance(commonRepositoryProvider.get(), behaviorRepositoryProvider.get());
  }

  public static GoodsCommentViewModel_Factory create(
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<CommonBehaviorRepository> behaviorRepositoryProvider) {
    return new GoodsCommentViewModel_Factory(commonRepositoryProvider, behaviorRepositoryProvider);
  }

  public static GoodsCommentViewModel newInstance(CommonRepository commonRepository,
      CommonBehaviorRepository behaviorRepository) {
    return new GoodsCommentViewModel(commonRepository, behaviorRepository);
  }
}
