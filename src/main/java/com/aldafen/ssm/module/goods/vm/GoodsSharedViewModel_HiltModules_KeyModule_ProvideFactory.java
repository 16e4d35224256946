/*
 * Exposes the KeyModule value for GoodsSharedViewModel as a Dagger Factory of Boolean. get() boxes
 * the true from provide(), and create() returns a single instance held in a nested class that is
 * initialized on first use.
 */
package com.aldafen.ssm.module.goods.vm;

import dagger.internal.Factory;

public final class GoodsSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GoodsSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GoodsSharedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final GoodsSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoodsSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
