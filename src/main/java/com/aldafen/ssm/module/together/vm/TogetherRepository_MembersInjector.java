/*
 * Sets TogetherRepository's mApi field after construction. injectMembers fetches a service from
 * the provider, and the static injectMApi lets the factory do the same step without an injector
 * instance.
 */
package com.aldafen.ssm.module.together.vm;

import com.aldafen.ssm.module.together.api.TogetherService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TogetherRepository_MembersInjector implements MembersInjector<TogetherRepository> {
  private final Provider<TogetherService> mApiProvider;

  public TogetherRepository_MembersInjector(Provider<TogetherService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<TogetherRepository> create(
      Provider<TogetherService> mApiProvider) {
    return new TogetherRepository_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(TogetherRepository instance) {
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(TogetherRepository instance, TogetherService mApi) {
    // Assigns the field directly, so mApi must stay visible to this package, not private.
    instance.mApi = mApi;
  }
}
