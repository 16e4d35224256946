/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, so get returns true boxed. create
 * returns a singleton built lazily in InstanceHolder because the factory carries no state.
 */
package com.aldafen.ssm.module.ugsc.topic.vm;

import dagger.internal.Factory;

public final class TopicViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TopicViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to KeyModule so the value is defined in one place, and the static path and get
   * return the same result.
   */
  public static boolean provide() {
    return TopicViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TopicViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopicViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
