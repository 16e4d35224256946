/*
 * Produces a PersonalRepository by running its no-argument constructor and then setting mApi
 * through PersonalRepository_MembersInjector, the same two-step path that CommonRepository uses.
 */
package com.aldafen.ssm.common.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalRepository_Factory implements Factory<PersonalRepository> {
  private final Provider<PersonalApiService> mApiProvider;

  public PersonalRepository_Factory(Provider<PersonalApiService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public PersonalRepository get() {
    // mApi stays null until the next line sets it, so the constructor cannot use the service.
    PersonalRepository instance = newInstance();
    PersonalRepository_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static PersonalRepository_Factory create(Provider<PersonalApiService> mApiProvider) {
    return new PersonalRepository_Factory(mApiProvider);
  }

  public static PersonalRepository newInstance() {
    return new PersonalRepository();
  }
}
