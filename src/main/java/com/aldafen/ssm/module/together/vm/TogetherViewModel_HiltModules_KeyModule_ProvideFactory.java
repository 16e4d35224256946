/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean. One shared instance serves every
 * caller, and each get() returns provide()'s true.
 */
package com.aldafen.ssm.module.together.vm;

import dagger.internal.Factory;

public final class TogetherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TogetherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates INSTANCE when create() first touches it, and JVM class
    // initialization keeps that a single object across threads.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TogetherViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TogetherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TogetherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
