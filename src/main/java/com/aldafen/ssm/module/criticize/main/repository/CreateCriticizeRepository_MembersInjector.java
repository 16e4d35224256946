/*
 * Sets the mApi field of an already built CreateCriticizeRepository from a CriticizeService
 * provider. injectMApi is static so the factory writes the field the same way without an injector
 * instance.
 */
package com.aldafen.ssm.module.criticize.main.repository;

import com.aldafen.ssm.module.criticize.common.api.CriticizeService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateCriticizeRepository_MembersInjector implements MembersInjector<CreateCriticizeRepository> {
  private final Provider<CriticizeService> mApiProvider;

  public CreateCriticizeRepository_MembersInjector(Provider<CriticizeService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<CreateCriticizeRepository> create(
      Provider<CriticizeService> mApiProvider) {
    return new CreateCriticizeRepository_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(CreateCriticizeRepository instance) {
    injectMApi(instance, mApiProvider.get());
  }

  /**
   * A direct field write, so mApi cannot be private. A null service is stored as is.
   */
  public static void injectMApi(CreateCriticizeRepository instance, CriticizeService mApi) {
    instance.mApi = mApi;
  }
}
