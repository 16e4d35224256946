/*
 * Supplies InteractViewModel objects to Dagger by passing an InteractRepository into the
 * constructor. get() asks the provider for a repository on every call, so whether repositories are
 * shared depends on that provider. With create and newInstance, callers can build the factory or
 * the view model directly.
 */
package com.aldafen.ssm.module.share.main.Interact.vm;

import com.aldafen.ssm.module.share.main.Interact.repository.InteractRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractViewModel_Factory implements Factory<InteractViewModel> {
  private final Provider<InteractRepository> mRepositoryProvider;

  public InteractViewModel_Factory(Provider<InteractRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public InteractViewModel get() {
    return newInstance(mRepositoryProvider.get());
  }

  public static InteractViewModel_Factory create(
      Provider<InteractRepository> mRepositoryProvider) {
    return new InteractViewModel_Factory(mRepositoryProvider);
  }

  public static InteractViewModel newInstance(InteractRepository mRepository) {
    return new InteractViewModel(mRepository);
  }
}
