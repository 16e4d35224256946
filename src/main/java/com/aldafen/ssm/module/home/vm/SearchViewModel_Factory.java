/*
 * Dagger factory for SearchViewModel, built from a HomeRepository, a CommonRepository and a
 * CommonBehaviorRepository. The constructor and create() only store the three providers. get()
 * resolves them and passes the results to newInstance, which calls the constructor, so every get()
 * produces a new view model.
 */
package com.aldafen.ssm.module.home.vm;

import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository;
import com.aldafen.ssm.common.viewmodel.CommonRepository;
import com.aldafen.ssm.module.home.net.reop.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<CommonBehaviorRepository> behaviorRepositoryProvider;

  public SearchViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<CommonBehaviorRepository> behaviorRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.behaviorRepositoryProvider = behaviorRepositoryProvider;
  }

  @Override
  public SearchViewModel get() {
    // Providers are resolved in constructor-argument order; a change to SearchViewModel's
    // parameters must be mirrored here, in create and in newInstance.
    return newInstance(homeRepositoryProvider.get(), commonRepositoryProvider.get(), behaviorRepositoryProvider.get());
  }

  public static SearchViewModel_Factory create(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<CommonBehaviorRepository> behaviorRepositoryProvider) {
    return new SearchViewModel_Factory(homeRepositoryProvider, commonRepositoryProvider, behaviorRepositoryProvider);
  }

  /**
   * Creates the view model from dependencies the caller has already resolved.
   */
  public static SearchViewModel newInstance(HomeRepository homeRepository,
      CommonRepository commonRepository, CommonBehaviorRepository behaviorRepository) {
    return new SearchViewModel(homeRepository, commonRepository, behaviorRepository);
  }
}
