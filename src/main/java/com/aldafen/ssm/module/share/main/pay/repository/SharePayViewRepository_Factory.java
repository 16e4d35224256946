/*
 * Builds SharePayViewRepository objects for the dependency graph. Each get call first creates an
 * empty repository with the no-argument constructor. It then sets the mApi field from the
 * ShareService provider through the members injector, so callers receive a repository that is
 * already wired.
 */
package com.aldafen.ssm.module.share.main.pay.repository;

import com.aldafen.ssm.module.share.common.api.ShareService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharePayViewRepository_Factory implements Factory<SharePayViewRepository> {
  private final Provider<ShareService> mApiProvider;

  public SharePayViewRepository_Factory(Provider<ShareService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public SharePayViewRepository get() {
    SharePayViewRepository instance = newInstance();
    // The field is assigned only after construction, so mApi is not yet set while the constructor
    // runs.
    SharePayViewRepository_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static SharePayViewRepository_Factory create(Provider<ShareService> mApiProvider) {
    return new SharePayViewRepository_Factory(mApiProvider);
  }

  public static SharePayViewRepository newInstance() {
    return new SharePayViewRepository();
  }
}
