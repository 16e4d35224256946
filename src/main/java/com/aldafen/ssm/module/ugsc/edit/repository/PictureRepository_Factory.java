/*
 * Supplies PictureRepository objects through a single shared factory whose get() constructs a
 * fresh, unscoped repository each time.
 */
package com.aldafen.ssm.module.ugsc.edit.repository;

import dagger.internal.Factory;

public final class PictureRepository_Factory implements Factory<PictureRepository> {
  @Override
  public PictureRepository get() {
    return newInstance();
  }

  public static PictureRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PictureRepository newInstance() {
    return new PictureRepository();
  }

  /**
   * Creates the one factory lazily on the first create() call; JVM class initialization guarantees
   * a single instance.
   */
  private static final class InstanceHolder {
    private static final PictureRepository_Factory INSTANCE = new PictureRepository_Factory();
  }
}
