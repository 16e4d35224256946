/*
 * Factory for KeyModule's true value, kept as one shared instance.
 */
package com.aldafen.ssm.module.ugsc.vm;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UGSCViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UGSCViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded on the first create call, so the instance is built lazily and
    // once, guarded by class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UGSCViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final UGSCViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UGSCViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
