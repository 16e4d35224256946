/*
 * Fills the mApi field of an existing MyShareViewRepository with a ShareService. injectMembers
 * asks the provider for a value on every call and passes it to the static injectMApi. The factory
 * calls injectMApi directly right after it constructs the repository.
 */
package com.aldafen.ssm.module.share.main.my.repository;

import com.aldafen.ssm.module.share.common.api.ShareService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyShareViewRepository_MembersInjector implements MembersInjector<MyShareViewRepository> {
  private final Provider<ShareService> mApiProvider;

  public MyShareViewRepository_MembersInjector(Provider<ShareService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<MyShareViewRepository> create(
      Provider<ShareService> mApiProvider) {
    return new MyShareViewRepository_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(MyShareViewRepository instance) {
    injectMApi(instance, mApiProvider.get());
  }

  /**
   * Writes the field directly, so mApi must stay visible to this package; making it private would
   * break this assignment.
   */
  public static void injectMApi(MyShareViewRepository instance, ShareService mApi) {
    instance.mApi = mApi;
  }
}
