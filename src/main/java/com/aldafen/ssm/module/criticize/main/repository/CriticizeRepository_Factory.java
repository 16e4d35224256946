/*
 * Supplies CriticizeRepository to Dagger through field injection. get() creates the repository
 * with its no-arg constructor, then assigns mApi from the CriticizeService provider via the
 * members injector's static helper.
 */
package com.aldafen.ssm.module.criticize.main.repository;

import com.aldafen.ssm.module.criticize.common.api.CriticizeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CriticizeRepository_Factory implements Factory<CriticizeRepository> {
  private final Provider<CriticizeService> mApiProvider;

  public CriticizeRepository_Factory(Provider<CriticizeService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  /**
   * mApi is set before the return. Each call makes a new instance and asks the provider again.
   */
  @Override
  public CriticizeRepository get() {
    CriticizeRepository instance = newInstance();
    CriticizeRepository_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static CriticizeRepository_Factory create(Provider<CriticizeService> mApiProvider) {
    return new CriticizeRepository_Factory(mApiProvider);
  }

  public static CriticizeRepository newInstance() {
    return new CriticizeRepository();
  }
}
