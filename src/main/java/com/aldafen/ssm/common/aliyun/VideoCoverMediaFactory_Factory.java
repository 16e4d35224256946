/*
 * Dagger factory for VideoCoverMediaFactory. get takes the Context from the provider on every call
 * and passes it to newInstance, so each call yields a new instance. create and newInstance let
 * component code build the factory or the object directly.
 */
package com.aldafen.ssm.common.aliyun;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoCoverMediaFactory_Factory implements Factory<VideoCoverMediaFactory> {
  private final Provider<Context> contextProvider;

  public VideoCoverMediaFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoCoverMediaFactory get() {
    return newInstance(contextProvider.get());
  }

  public static VideoCoverMediaFactory_Factory create(Provider<Context> contextProvider) {
    return new VideoCoverMediaFactory_Factory(contextProvider);
  }

  public static VideoCoverMediaFactory newInstance(Context context) {
    return new VideoCoverMediaFactory(context);
  }
}
