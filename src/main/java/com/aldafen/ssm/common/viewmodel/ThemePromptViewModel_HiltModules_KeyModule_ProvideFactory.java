/*
 * Returns the constant true from ThemePromptViewModel_HiltModules.KeyModule as a Boolean. create()
 * hands back a single instance, which the nested holder class builds the first time it is loaded.
 */
package com.aldafen.ssm.common.viewmodel;

import dagger.internal.Factory;

public final class ThemePromptViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ThemePromptViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ThemePromptViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ThemePromptViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThemePromptViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
