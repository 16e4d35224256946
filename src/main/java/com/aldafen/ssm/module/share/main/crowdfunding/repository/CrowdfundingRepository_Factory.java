/*
 * Builds CrowdfundingRepository objects for Dagger in two steps. get() creates an empty repository
 * through the no-argument constructor and only afterwards sets its mApi field with a ShareService
 * from the provider. mApi is therefore unset during construction, and every get() call asks the
 * provider once.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.repository;

import com.aldafen.ssm.module.share.common.api.ShareService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrowdfundingRepository_Factory implements Factory<CrowdfundingRepository> {
  private final Provider<ShareService> mApiProvider;

  public CrowdfundingRepository_Factory(Provider<ShareService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public CrowdfundingRepository get() {
    CrowdfundingRepository instance = newInstance();
    CrowdfundingRepository_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static CrowdfundingRepository_Factory create(Provider<ShareService> mApiProvider) {
    return new CrowdfundingRepository_Factory(mApiProvider);
  }

  public static CrowdfundingRepository newInstance() {
    return new CrowdfundingRepository();
  }
}
