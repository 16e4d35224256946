/*
 * Sets the mApi field of an existing MyRepository. injectMembers takes a value from the provider
 * on each call, while the static injectMApi assigns a given service directly; MyRepository_Factory
 * uses injectMApi.
 */
package com.aldafen.ssm.module.my.di.reop;

import com.aldafen.ssm.module.my.net.MyApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyRepository_MembersInjector implements MembersInjector<MyRepository> {
  private final Provider<MyApiService> mApiProvider;

  public MyRepository_MembersInjector(Provider<MyApiService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<MyRepository> create(Provider<MyApiService> mApiProvider) {
    return new MyRepository_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(MyRepository instance) {
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(MyRepository instance, MyApiService mApi) {
    instance.mApi = mApi;
  }
}
