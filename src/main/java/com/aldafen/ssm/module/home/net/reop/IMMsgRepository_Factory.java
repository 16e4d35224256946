/*
 * Dagger factory for IMMsgRepository, which has no dependencies. create() returns one shared
 * factory held lazily in InstanceHolder, but each get() still constructs a new repository.
 */
package com.aldafen.ssm.module.home.net.reop;

import dagger.internal.Factory;

public final class IMMsgRepository_Factory implements Factory<IMMsgRepository> {
  @Override
  public IMMsgRepository get() {
    return newInstance();
  }

  public static IMMsgRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IMMsgRepository newInstance() {
    return new IMMsgRepository();
  }

  private static final class InstanceHolder {
    private static final IMMsgRepository_Factory INSTANCE = new IMMsgRepository_Factory();
  }
}
