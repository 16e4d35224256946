/*
 * Supplies KeyModule's Boolean through one shared factory instance, delegating each get() to
 * KeyModule.provide().
 */
package com.aldafen.ssm.module.criticize.main.vm;

import dagger.internal.Factory;

public final class CriticizeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CriticizeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CriticizeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Under Java class initialization rules, the holder class delays creating INSTANCE until
   * create() first touches it.
   */
  private static final class InstanceHolder {
    private static final CriticizeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CriticizeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
