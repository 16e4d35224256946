/*
 * Builds CriticizeViewModel through constructor injection. get() fetches a CriticizeRepository
 * from the provider and passes it to newInstance, which calls the one-argument constructor.
 */
package com.aldafen.ssm.module.criticize.main.vm;

import com.aldafen.ssm.module.criticize.main.repository.CriticizeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CriticizeViewModel_Factory implements Factory<CriticizeViewModel> {
  private final Provider<CriticizeRepository> mRepositoryProvider;

  public CriticizeViewModel_Factory(Provider<CriticizeRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  /**
   * The provider is queried on every call, so how it is scoped decides whether view models share a
   * repository.
   */
  @Override
  public CriticizeViewModel get() {
    return newInstance(mRepositoryProvider.get());
  }

  public static CriticizeViewModel_Factory create(
      Provider<CriticizeRepository> mRepositoryProvider) {
    return new CriticizeViewModel_Factory(mRepositoryProvider);
  }

  public static CriticizeViewModel newInstance(CriticizeRepository mRepository) {
    return new CriticizeViewModel(mRepository);
  }
}
