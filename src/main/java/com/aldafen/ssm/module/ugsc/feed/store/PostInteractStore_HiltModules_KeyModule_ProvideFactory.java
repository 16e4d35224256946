/*
 * Supplies the constant true from PostInteractStore_HiltModules.KeyModule as a Factory, using one
 * shared factory instance.
 */
package com.aldafen.ssm.module.ugsc.feed.store;

import dagger.internal.Factory;

public final class PostInteractStore_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PostInteractStore_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call, because the factory has no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PostInteractStore_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class, so the shared instance is created only when create first loads this class, under
   * the JVM's class-initialization locking.
   */
  private static final class InstanceHolder {
    private static final PostInteractStore_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostInteractStore_HiltModules_KeyModule_ProvideFactory();
  }
}
