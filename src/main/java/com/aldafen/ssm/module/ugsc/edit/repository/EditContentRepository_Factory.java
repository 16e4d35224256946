/*
 * Creates EditContentRepository objects for injection; the factory itself is one shared instance,
 * but get() builds a new repository on every call.
 */
package com.aldafen.ssm.module.ugsc.edit.repository;

import dagger.internal.Factory;

public final class EditContentRepository_Factory implements Factory<EditContentRepository> {
  @Override
  public EditContentRepository get() {
    return newInstance();
  }

  public static EditContentRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditContentRepository newInstance() {
    return new EditContentRepository();
  }

  /**
   * Holder idiom: INSTANCE is created only when create() first touches this class, and class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final EditContentRepository_Factory INSTANCE = new EditContentRepository_Factory();
  }
}
