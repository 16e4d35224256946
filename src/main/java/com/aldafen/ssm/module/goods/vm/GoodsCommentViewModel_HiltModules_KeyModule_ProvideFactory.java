/*
 * Serves the KeyModule's true value for GoodsCommentViewModel as a Dagger Factory. create() hands
 * back one shared instance, and get() boxes the result of the static provide().
 */
package com.aldafen.ssm.module.goods.vm;

import dagger.internal.Factory;

public final class GoodsCommentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GoodsCommentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GoodsCommentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building INSTANCE until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final GoodsCommentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoodsCommentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
