/*
 * Fills the mApi field of an existing ZBJRepository with a ShareService. injectMembers pulls a
 * value from the provider on each call. The static injectMApi is the single assignment point, and
 * the factory reuses it as well.
 */
package com.aldafen.ssm.module.share.main.zbj.repository;

import com.aldafen.ssm.module.share.common.api.ShareService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZBJRepository_MembersInjector implements MembersInjector<ZBJRepository> {
  private final Provider<ShareService> mApiProvider;

  public ZBJRepository_MembersInjector(Provider<ShareService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<ZBJRepository> create(Provider<ShareService> mApiProvider) {
    return new ZBJRepository_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(ZBJRepository instance) {
    // The provider is asked again on every injection, so each instance gets whatever the provider
    // returns at that moment.
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(ZBJRepository instance, ShareService mApi) {
    instance.mApi = mApi;
  }
}
