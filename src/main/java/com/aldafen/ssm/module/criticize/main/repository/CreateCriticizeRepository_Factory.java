/*
 * Builds CreateCriticizeRepository instances for Dagger. get() calls the no-arg constructor and
 * then sets the mApi field through the members injector, so a CriticizeService from the provider
 * is assigned after construction.
 */
package com.aldafen.ssm.module.criticize.main.repository;

import com.aldafen.ssm.module.criticize.common.api.CriticizeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateCriticizeRepository_Factory implements Factory<CreateCriticizeRepository> {
  private final Provider<CriticizeService> mApiProvider;

  public CreateCriticizeRepository_Factory(Provider<CriticizeService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  /**
   * Each call yields a new repository, and mApi is filled before the instance is returned.
   */
  @Override
  public CreateCriticizeRepository get() {
    CreateCriticizeRepository instance = newInstance();
    CreateCriticizeRepository_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static CreateCriticizeRepository_Factory create(Provider<CriticizeService> mApiProvider) {
    return new CreateCriticizeRepository_Factory(mApiProvider);
  }

  public static CreateCriticizeRepository newInstance() {
    return new CreateCriticizeRepository();
  }
}
