/*
 * Dagger factory for DataChannel, which has no dependencies. create therefore hands out one shared
 * factory, held in a lazily loaded holder class, while get still builds a new DataChannel on every
 * call.
 */
package com.aldafen.ssm.common.channel;

import dagger.internal.Factory;

public final class DataChannel_Factory implements Factory<DataChannel> {
  @Override
  public DataChannel get() {
    return newInstance();
  }

  public static DataChannel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataChannel newInstance() {
    return new DataChannel();
  }

  private static final class InstanceHolder {
    private static final DataChannel_Factory INSTANCE = new DataChannel_Factory();
  }
}
