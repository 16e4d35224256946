/*
 * Builds InteractRepository objects for Dagger in two steps. get() first creates an empty
 * repository through the no-argument constructor, then sets its mApi field using a ShareService
 * from the provider. Each call asks the provider once, so mApi stays unset while the constructor
 * runs.
 */
package com.aldafen.ssm.module.share.main.Interact.repository;

import com.aldafen.ssm.module.share.common.api.ShareService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractRepository_Factory implements Factory<InteractRepository> {
  private final Provider<ShareService> mApiProvider;

  public InteractRepository_Factory(Provider<ShareService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public InteractRepository get() {
    InteractRepository instance = newInstance();
    InteractRepository_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static InteractRepository_Factory create(Provider<ShareService> mApiProvider) {
    return new InteractRepository_Factory(mApiProvider);
  }

  public static InteractRepository newInstance() {
    return new InteractRepository();
  }
}
