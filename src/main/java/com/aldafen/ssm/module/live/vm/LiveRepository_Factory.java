/*
 * Makes a new LiveRepository on each get(). It builds the object with the no-argument constructor,
 * then sets mApi from the provider through LiveRepository_MembersInjector.
 */
package com.aldafen.ssm.module.live.vm;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveRepository_Factory implements Factory<LiveRepository> {
  private final Provider<LiveApiService> mApiProvider;

  public LiveRepository_Factory(Provider<LiveApiService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public LiveRepository get() {
    LiveRepository instance = newInstance();
    // The field is set only after construction, so LiveRepository's constructor cannot rely on
    // mApi.
    LiveRepository_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static LiveRepository_Factory create(Provider<LiveApiService> mApiProvider) {
    return new LiveRepository_Factory(mApiProvider);
  }

  /**
   * Takes no arguments, so a direct caller must inject mApi before using the result.
   */
  public static LiveRepository newInstance() {
    return new LiveRepository();
  }
}
