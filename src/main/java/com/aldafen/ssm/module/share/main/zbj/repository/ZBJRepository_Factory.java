/*
 * Builds ZBJRepository instances for Dagger. get first constructs a bare repository with the
 * no-argument constructor. It then sets the repository's mApi field from the ShareService provider
 * through ZBJRepository_MembersInjector, so the field is filled only after construction.
 */
package com.aldafen.ssm.module.share.main.zbj.repository;

import com.aldafen.ssm.module.share.common.api.ShareService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZBJRepository_Factory implements Factory<ZBJRepository> {
  private final Provider<ShareService> mApiProvider;

  public ZBJRepository_Factory(Provider<ShareService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public ZBJRepository get() {
    ZBJRepository instance = newInstance();
    // Field injection has to follow construction, because a repository made by newInstance alone
    // has no mApi set.
    ZBJRepository_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static ZBJRepository_Factory create(Provider<ShareService> mApiProvider) {
    return new ZBJRepository_Factory(mApiProvider);
  }

  public static ZBJRepository newInstance() {
    return new ZBJRepository();
  }
}
