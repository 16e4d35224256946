/*
 * Creates a new InteractRepository for Dagger on each get call. get reads a UgscRepository and a
 * CommonBehaviorRepository from the stored providers and hands both to the constructor through
 * newInstance.
 */
package com.aldafen.ssm.module.ugsc.net.repo;

import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractRepository_Factory implements Factory<InteractRepository> {
  private final Provider<UgscRepository> ugscProvider;

  private final Provider<CommonBehaviorRepository> behaviorProvider;

  public InteractRepository_Factory(Provider<UgscRepository> ugscProvider,
      Provider<CommonBehaviorRepository> behaviorProvider) {
    this.ugscProvider = ugscProvider;
    this.behaviorProvider = behaviorProvider;
  }

  @Override
  public InteractRepository get() {
    // The order matches the constructor, UgscRepository first and then CommonBehaviorRepository.
    // Both values are fetched at this point, not when the factory is created.
    return newInstance(ugscProvider.get(), behaviorProvider.get());
  }

  public static InteractRepository_Factory create(Provider<UgscRepository> ugscProvider,
      Provider<CommonBehaviorRepository> behaviorProvider) {
    return new InteractRepository_Factory(ugscProvider, behaviorProvider);
  }

  /**
   * Static, so a caller that already holds both repositories can construct one directly.
   */
  public static InteractRepository newInstance(UgscRepository ugsc,
      CommonBehaviorRepository behaviorRepo) {
    return new InteractRepository(ugsc, behaviorRepo);
  }
}
