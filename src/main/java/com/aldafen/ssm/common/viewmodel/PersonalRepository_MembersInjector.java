/*
 * Sets the mApi field of an existing PersonalRepository. injectMembers takes the value from the
 * held provider, and the static injectMApi takes a given service; PersonalRepository_Factory calls
 * injectMApi right after construction.
 */
package com.aldafen.ssm.common.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalRepository_MembersInjector implements MembersInjector<PersonalRepository> {
  private final Provider<PersonalApiService> mApiProvider;

  public PersonalRepository_MembersInjector(Provider<PersonalApiService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<PersonalRepository> create(
      Provider<PersonalApiService> mApiProvider) {
    return new PersonalRepository_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(PersonalRepository instance) {
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(PersonalRepository instance, PersonalApiService mApi) {
    // A second injection replaces the earlier value.
    instance.mApi = mApi;
  }
}
