/*
 * Supplies a TencentAsrManager to Dagger: get() asks the context provider for a Context at call
 * time and passes it to the static provide method. That method delegates to the singleton INSTANCE
 * of AsrModule and rejects a null result.
 */
package com.aldafen.ssm.common.di;

import android.content.Context;

import com.aldafen.ssm.common.asr.TencentAsrManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AsrModule_ProvideTencentAsrManagerFactory implements Factory<TencentAsrManager> {
  private final Provider<Context> contextProvider;

  public AsrModule_ProvideTencentAsrManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TencentAsrManager get() {
    return provideTencentAsrManager(contextProvider.get());
  }

  public static AsrModule_ProvideTencentAsrManagerFactory create(
      Provider<Context> contextProvider) {
    return new AsrModule_ProvideTencentAsrManagerFactory(contextProvider);
  }

  public static TencentAsrManager provideTencentAsrManager(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AsrModule.INSTANCE.provideTencentAsrManager(context));
  }
}
