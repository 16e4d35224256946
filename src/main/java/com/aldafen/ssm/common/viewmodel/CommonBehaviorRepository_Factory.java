/*
 * Builds a CommonBehaviorRepository by taking one CommonBehaviorApiService from the held provider
 * and passing it to the repository constructor. get() defers to the static newInstance, which
 * callers can use directly when they already hold a service.
 */
package com.aldafen.ssm.common.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonBehaviorRepository_Factory implements Factory<CommonBehaviorRepository> {
  private final Provider<CommonBehaviorApiService> behaviorApiServiceProvider;

  public CommonBehaviorRepository_Factory(
      Provider<CommonBehaviorApiService> behaviorApiServiceProvider) {
    this.behaviorApiServiceProvider = behaviorApiServiceProvider;
  }

  @Override
  public CommonBehaviorRepository get() {
    // The provider is queried again on every call, so each get() returns a new repository.
    return newInstance(behaviorApiServiceProvider.get());
  }

  public static CommonBehaviorRepository_Factory create(
      Provider<CommonBehaviorApiService> behaviorApiServiceProvider) {
    return new CommonBehaviorRepository_Factory(behaviorApiServiceProvider);
  }

  public static CommonBehaviorRepository newInstance(CommonBehaviorApiService behaviorApiService) {
    return new CommonBehaviorRepository(behaviorApiService);
  }
}
