/*
 * Builds MyShareViewRepository objects for the dependency graph. Each get call first creates an
 * empty repository through the no-argument constructor. It then sets the mApi field from the
 * ShareService provider by way of the members injector, so callers receive a repository that is
 * already wired.
 */
package com.aldafen.ssm.module.share.main.my.repository;

import com.aldafen.ssm.module.share.common.api.ShareService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyShareViewRepository_Factory implements Factory<MyShareViewRepository> {
  private final Provider<ShareService> mApiProvider;

  public MyShareViewRepository_Factory(Provider<ShareService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public MyShareViewRepository get() {
    MyShareViewRepository instance = newInstance();
    // The field is assigned only after construction, so mApi is not yet set while the constructor
    // runs.
    MyShareViewRepository_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static MyShareViewRepository_Factory create(Provider<ShareService> mApiProvider) {
    return new MyShareViewRepository_Factory(mApiProvider);
  }

  public static MyShareViewRepository newInstance() {
    return new MyShareViewRepository();
  }
}
