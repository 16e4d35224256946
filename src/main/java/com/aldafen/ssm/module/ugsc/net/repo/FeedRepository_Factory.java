/*
 * Creates a new FeedRepository for Dagger on each get call. get reads a UgscRepository and a
 * CommonBehaviorRepository from the stored providers and passes them to the constructor, in that
 * order, through newInstance.
 */
package com.aldafen.ssm.module.ugsc.net.repo;

import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedRepository_Factory implements Factory<FeedRepository> {
  private final Provider<UgscRepository> ugscProvider;

  private final Provider<CommonBehaviorRepository> behaviorProvider;

  public FeedRepository_Factory(Provider<UgscRepository> ugscProvider,
      Provider<CommonBehaviorRepository> behaviorProvider) {
    this.ugscProvider = ugscProvider;
    this.behaviorProvider = behaviorProvider;
  }

  @Override
  public FeedRepository get() {
    // Both providers are read per call. The UgscRepository provider, whose factory builds a new
    // UgscRepository on each call, gives each FeedRepository its own instance unless a scope wraps
    // it.
    return newInstance(ugscProvider.get(), behaviorProvider.get());
  }

  public static FeedRepository_Factory create(Provider<UgscRepository> ugscProvider,
      Provider<CommonBehaviorRepository> behaviorProvider) {
    return new FeedRepository_Factory(ugscProvider, behaviorProvider);
  }

  /**
   * Static, so a caller with ready dependencies can skip the providers.
   */
  public static FeedRepository newInstance(UgscRepository ugsc,
      CommonBehaviorRepository behaviorRepo) {
    return new FeedRepository(ugsc, behaviorRepo);
  }
}
