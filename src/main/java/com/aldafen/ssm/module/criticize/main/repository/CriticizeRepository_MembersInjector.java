/*
 * Fills the mApi field of an existing CriticizeRepository with a CriticizeService taken from its
 * provider. The static injectMApi lets the factory reuse this step.
 */
package com.aldafen.ssm.module.criticize.main.repository;

import com.aldafen.ssm.module.criticize.common.api.CriticizeService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CriticizeRepository_MembersInjector implements MembersInjector<CriticizeRepository> {
  private final Provider<CriticizeService> mApiProvider;

  public CriticizeRepository_MembersInjector(Provider<CriticizeService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<CriticizeRepository> create(
      Provider<CriticizeService> mApiProvider) {
    return new CriticizeRepository_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(CriticizeRepository instance) {
    injectMApi(instance, mApiProvider.get());
  }

  /**
   * Assigns the field directly, so mApi must be non-private. Passing null leaves mApi null.
   */
  public static void injectMApi(CriticizeRepository instance, CriticizeService mApi) {
    instance.mApi = mApi;
  }
}
