/*
 * Wraps the KeyModule value for GoodsViewModel in a Dagger Factory of Boolean. create() always
 * returns the one instance from the lazily loaded holder class, and get() boxes true.
 */
package com.aldafen.ssm.module.goods.vm;

import dagger.internal.Factory;

public final class GoodsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GoodsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GoodsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final GoodsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoodsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
