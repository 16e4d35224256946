/*
 * Fills the mApi field of a LoginRepository that already exists. This happens either from the
 * stored provider through injectMembers or directly through the static injectMApi, which
 * LoginRepository_Factory also calls.
 */
package com.aldafen.ssm.module.login.net.reop;

import com.aldafen.ssm.module.login.LoginApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginRepository_MembersInjector implements MembersInjector<LoginRepository> {
  private final Provider<LoginApiService> mApiProvider;

  public LoginRepository_MembersInjector(Provider<LoginApiService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<LoginRepository> create(
      Provider<LoginApiService> mApiProvider) {
    return new LoginRepository_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(LoginRepository instance) {
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(LoginRepository instance, LoginApiService mApi) {
    // Direct field assignment needs mApi to be visible within this package, and it overwrites any
    // earlier value.
    instance.mApi = mApi;
  }
}
