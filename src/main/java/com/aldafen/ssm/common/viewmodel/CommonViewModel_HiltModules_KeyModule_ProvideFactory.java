/*
 * Returns the constant true from CommonViewModel_HiltModules.KeyModule as a Boolean. create()
 * returns one shared instance, which the nested holder class builds the first time it is loaded.
 */
package com.aldafen.ssm.common.viewmodel;

import dagger.internal.Factory;

public final class CommonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommonViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CommonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
