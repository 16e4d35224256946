/*
 * Sets mApi on a LiveRepository that is already built. injectMembers asks the provider for a
 * service on each call and hands it to the static injectMApi, the same method
 * LiveRepository_Factory calls right after construction.
 */
package com.aldafen.ssm.module.live.vm;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes straight into the LiveRepository field, so mApi must stay non-private.
 */
public final class LiveRepository_MembersInjector implements MembersInjector<LiveRepository> {
  private final Provider<LiveApiService> mApiProvider;

  public LiveRepository_MembersInjector(Provider<LiveApiService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<LiveRepository> create(Provider<LiveApiService> mApiProvider) {
    return new LiveRepository_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(LiveRepository instance) {
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(LiveRepository instance, LiveApiService mApi) {
    instance.mApi = mApi;
  }
}
