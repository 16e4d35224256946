/*
 * Builds TopicViewModel objects by resolving a TopicRepository, a CommonRepository and a
 * CommonBehaviorRepository from providers and passing them to the constructor. create stores the
 * three providers, and every get call resolves all three again and constructs a new view model.
 * The argument order in newInstance must match the parameter order of the TopicViewModel
 * constructor.
 */
package com.aldafen.ssm.module.ugsc.topic.vm;

import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository;
import com.aldafen.ssm.common.viewmodel.CommonRepository;
import com.aldafen.ssm.module.ugsc.topic.repository.TopicRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicViewModel_Factory implements Factory<TopicViewModel> {
  private final Provider<TopicRepository> mRepositoryProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<CommonBehaviorRepository> behaviorRepositoryProvider;

  public TopicViewModel_Factory(Provider<TopicRepository> mRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<CommonBehaviorRepository> behaviorRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.behaviorRepositoryProvider = behaviorRepositoryProvider;
  }

  @Override
  public TopicViewModel get() {
    // Resolves the providers in order: repository, then common, then behavior. If any provider
    // throws, construction stops before a view model exists.
    return newInstance(mRepositoryProvider.get(), commonRepositoryProvider.get(), behaviorRepositoryProvider.get());
  }

  public static TopicViewModel_Factory create(Provider<TopicRepository> mRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<CommonBehaviorRepository> behaviorRepositoryProvider) {
    return new TopicViewModel_Factory(mRepositoryProvider, commonRepositoryProvider, behaviorRepositoryProvider);
  }

  /**
   * Builds the view model directly when all three dependencies are already at hand, bypassing the
   * providers.
   */
  public static TopicViewModel newInstance(TopicRepository mRepository,
      CommonRepository commonRepository, CommonBehaviorRepository behaviorRepository) {
    return new TopicViewModel(mRepository, commonRepository, behaviorRepository);
  }
}
