/*
 * Exposes KeyModule's constant true through a Boolean factory and reuses one shared factory
 * instance. get() boxes the primitive from provide(), which just delegates to the module.
 */
package com.aldafen.ssm.module.ugsc.edit.vm;

import dagger.internal.Factory;

public final class EditContentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditContentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditContentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Created only on the first create() call.
   */
  private static final class InstanceHolder {
    private static final EditContentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditContentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
