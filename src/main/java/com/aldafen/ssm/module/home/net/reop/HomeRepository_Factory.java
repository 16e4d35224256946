/*
 * Dagger factory for HomeRepository. get() takes a HomeApiService from its provider and builds a
 * new repository on every call. newInstance lets a caller pass an already resolved service
 * directly.
 */
package com.aldafen.ssm.module.home.net.reop;

import com.aldafen.ssm.module.home.net.HomeApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<HomeApiService> mApiProvider;

  public HomeRepository_Factory(Provider<HomeApiService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public HomeRepository get() {
    return newInstance(mApiProvider.get());
  }

  public static HomeRepository_Factory create(Provider<HomeApiService> mApiProvider) {
    return new HomeRepository_Factory(mApiProvider);
  }

  public static HomeRepository newInstance(HomeApiService mApi) {
    return new HomeRepository(mApi);
  }
}
