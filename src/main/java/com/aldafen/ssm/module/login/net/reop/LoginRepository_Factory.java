/*
 * Builds a LoginRepository in two steps: the no-argument constructor, then injection of the mApi
 * field through LoginRepository_MembersInjector. Every get() call makes a fresh instance and asks
 * the provider again.
 */
package com.aldafen.ssm.module.login.net.reop;

import com.aldafen.ssm.module.login.LoginApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<LoginApiService> mApiProvider;

  public LoginRepository_Factory(Provider<LoginApiService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public LoginRepository get() {
    LoginRepository instance = newInstance();
    // Injection has to follow construction; without this step the returned repository keeps
    // whatever mApi value its constructor left.
    LoginRepository_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static LoginRepository_Factory create(Provider<LoginApiService> mApiProvider) {
    return new LoginRepository_Factory(mApiProvider);
  }

  public static LoginRepository newInstance() {
    return new LoginRepository();
  }
}
