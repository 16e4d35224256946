/*
 * Sets the mApi field of an InteractRepository that already exists. injectMembers gets a
 * ShareService from the provider on every call and then hands it to the static injectMApi.
 * InteractRepository_Factory also calls injectMApi directly, right after it builds a repository.
 */
package com.aldafen.ssm.module.share.main.Interact.repository;

import com.aldafen.ssm.module.share.common.api.ShareService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InteractRepository_MembersInjector implements MembersInjector<InteractRepository> {
  private final Provider<ShareService> mApiProvider;

  public InteractRepository_MembersInjector(Provider<ShareService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<InteractRepository> create(Provider<ShareService> mApiProvider) {
    return new InteractRepository_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(InteractRepository instance) {
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(InteractRepository instance, ShareService mApi) {
    instance.mApi = mApi;
  }
}
