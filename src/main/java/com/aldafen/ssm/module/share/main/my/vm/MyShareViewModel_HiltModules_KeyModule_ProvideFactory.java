/*
 * Supplies KeyModule's boolean map entry. get boxes the result of the static provide, which
 * forwards to KeyModule.provide. create returns one shared instance kept in a nested holder class,
 * which is initialized on first use.
 */
package com.aldafen.ssm.module.share.main.my.vm;

import dagger.internal.Factory;

public final class MyShareViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyShareViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyShareViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is only loaded when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final MyShareViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyShareViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
