/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, so get returns true boxed. create hands
 * out one shared instance because the factory holds no state.
 */
package com.aldafen.ssm.module.ugsc.picture.vm;

import dagger.internal.Factory;

public final class PictureTextPublishViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PictureTextPublishViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PictureTextPublishViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom builds the singleton on the first create call, and JVM class initialization makes
   * that one-time setup thread-safe.
   */
  private static final class InstanceHolder {
    private static final PictureTextPublishViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PictureTextPublishViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
