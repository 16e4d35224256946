/*
 * Sets the mApi field of an existing UgscRepository. injectMembers takes the value from the stored
 * provider, and the static injectMApi writes a value that the caller supplies.
 */
package com.aldafen.ssm.module.ugsc.net.repo;

import com.aldafen.ssm.module.ugsc.UgscApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UgscRepository_MembersInjector implements MembersInjector<UgscRepository> {
  private final Provider<UgscApiService> mApiProvider;

  public UgscRepository_MembersInjector(Provider<UgscApiService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<UgscRepository> create(Provider<UgscApiService> mApiProvider) {
    return new UgscRepository_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(UgscRepository instance) {
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(UgscRepository instance, UgscApiService mApi) {
    // Direct field write from another class, so mApi must not be private in UgscRepository.
    instance.mApi = mApi;
  }
}
