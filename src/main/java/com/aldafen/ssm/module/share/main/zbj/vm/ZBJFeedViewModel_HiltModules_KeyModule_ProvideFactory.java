/*
 * Exposes the KeyModule's true marker as a Factory of Boolean. create returns one shared instance
 * held in a nested class, which the JVM initializes lazily on first use.
 */
package com.aldafen.ssm.module.share.main.zbj.vm;

import dagger.internal.Factory;

public final class ZBJFeedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ZBJFeedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ZBJFeedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ZBJFeedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ZBJFeedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
