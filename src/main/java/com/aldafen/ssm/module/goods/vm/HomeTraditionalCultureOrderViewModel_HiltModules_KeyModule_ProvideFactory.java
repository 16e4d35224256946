/*
 * Serves the true value from KeyModule for HomeTraditionalCultureOrderViewModel as a Dagger
 * Factory of Boolean, with get() boxing the result of the static provide().
 */
package com.aldafen.ssm.module.goods.vm;

import dagger.internal.Factory;

public final class HomeTraditionalCultureOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeTraditionalCultureOrderViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeTraditionalCultureOrderViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built once, when create() first loads this holder class, so every caller shares
   * it.
   */
  private static final class InstanceHolder {
    private static final HomeTraditionalCultureOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeTraditionalCultureOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
