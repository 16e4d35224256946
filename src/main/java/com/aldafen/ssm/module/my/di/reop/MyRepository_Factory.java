/*
 * Builds MyRepository objects in two steps. newInstance runs the no-argument constructor, and
 * get() then sets the mApi field through MyRepository_MembersInjector, using a service taken from
 * the provider.
 */
package com.aldafen.ssm.module.my.di.reop;

import com.aldafen.ssm.module.my.net.MyApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyRepository_Factory implements Factory<MyRepository> {
  private final Provider<MyApiService> mApiProvider;

  public MyRepository_Factory(Provider<MyApiService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public MyRepository get() {
    MyRepository instance = newInstance();
    // Field injection happens after construction, so mApi is still unset until this line runs.
    MyRepository_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static MyRepository_Factory create(Provider<MyApiService> mApiProvider) {
    return new MyRepository_Factory(mApiProvider);
  }

  public static MyRepository newInstance() {
    return new MyRepository();
  }
}
