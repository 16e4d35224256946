/*
 * Exposes KeyModule's true for TraditionalCultureRecommendViewModel as a Dagger Factory of
 * Boolean. get() delegates to the static provide() and boxes its result.
 */
package com.aldafen.ssm.module.goods.vm;

import dagger.internal.Factory;

public final class TraditionalCultureRecommendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TraditionalCultureRecommendViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TraditionalCultureRecommendViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder makes INSTANCE a lazily created singleton. Class initialization ensures it
   * is built only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final TraditionalCultureRecommendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TraditionalCultureRecommendViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
