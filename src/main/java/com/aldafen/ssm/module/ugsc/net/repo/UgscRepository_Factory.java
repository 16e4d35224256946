/*
 * Creates a UgscRepository with its no-argument constructor, then sets its mApi field from the
 * stored UgscApiService provider through UgscRepository_MembersInjector.
 */
package com.aldafen.ssm.module.ugsc.net.repo;

import com.aldafen.ssm.module.ugsc.UgscApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UgscRepository_Factory implements Factory<UgscRepository> {
  private final Provider<UgscApiService> mApiProvider;

  public UgscRepository_Factory(Provider<UgscApiService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public UgscRepository get() {
    UgscRepository instance = newInstance();
    // mApi is assigned only after construction, so the UgscRepository constructor runs before this
    // factory sets mApi.
    UgscRepository_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static UgscRepository_Factory create(Provider<UgscApiService> mApiProvider) {
    return new UgscRepository_Factory(mApiProvider);
  }

  public static UgscRepository newInstance() {
    // Does not set mApi. A caller using this path alone must inject it afterwards.
    return new UgscRepository();
  }
}
