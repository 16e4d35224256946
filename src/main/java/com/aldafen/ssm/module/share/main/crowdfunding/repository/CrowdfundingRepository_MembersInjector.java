/*
 * Sets the mApi field of a CrowdfundingRepository that already exists. injectMembers gets a fresh
 * ShareService from the provider on every call and hands it to the static injectMApi.
 * CrowdfundingRepository_Factory calls that same static method directly after it constructs each
 * repository, so both paths run the same assignment.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.repository;

import com.aldafen.ssm.module.share.common.api.ShareService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrowdfundingRepository_MembersInjector implements MembersInjector<CrowdfundingRepository> {
  private final Provider<ShareService> mApiProvider;

  public CrowdfundingRepository_MembersInjector(Provider<ShareService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<CrowdfundingRepository> create(
      Provider<ShareService> mApiProvider) {
    return new CrowdfundingRepository_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(CrowdfundingRepository instance) {
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(CrowdfundingRepository instance, ShareService mApi) {
    instance.mApi = mApi;
  }
}
