/*
 * Supplies the true value that KeyModule contributes for CreateCriticizeViewModel. create() always
 * returns one shared instance, and get() boxes the result of KeyModule.provide().
 */
package com.aldafen.ssm.module.criticize.create.vm;

import dagger.internal.Factory;

public final class CreateCriticizeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateCriticizeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateCriticizeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Because INSTANCE sits in a nested class, it is created only when create() first touches
   * InstanceHolder.
   */
  private static final class InstanceHolder {
    private static final CreateCriticizeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateCriticizeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
