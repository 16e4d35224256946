/*
 * Supplies TogetherRepository to Dagger. get() first builds the repository with its no-argument
 * constructor, then sets mApi through the members injector. A caller of newInstance alone
 * therefore gets a repository whose mApi has not been set.
 */
package com.aldafen.ssm.module.together.vm;

import com.aldafen.ssm.module.together.api.TogetherService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TogetherRepository_Factory implements Factory<TogetherRepository> {
  private final Provider<TogetherService> mApiProvider;

  public TogetherRepository_Factory(Provider<TogetherService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public TogetherRepository get() {
    TogetherRepository instance = newInstance();
    // Each get() call asks the provider again, so whether repositories share one TogetherService
    // depends on how that provider is scoped.
    TogetherRepository_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static TogetherRepository_Factory create(
      Provider<TogetherService> mApiProvider) {
    return new TogetherRepository_Factory(mApiProvider);
  }

  public static TogetherRepository newInstance() {
    return new TogetherRepository();
  }
}
