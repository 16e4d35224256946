/*
 * Creates SharePayViewModel for the dependency graph. Each get call asks the provider for a
 * SharePayViewRepository and passes it to the view model's constructor. The static newInstance
 * lets code that already holds a repository build the view model without going through a provider.
 */
package com.aldafen.ssm.module.share.main.pay.vm;

import com.aldafen.ssm.module.share.main.pay.repository.SharePayViewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharePayViewModel_Factory implements Factory<SharePayViewModel> {
  private final Provider<SharePayViewRepository> mRepositoryProvider;

  public SharePayViewModel_Factory(Provider<SharePayViewRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public SharePayViewModel get() {
    return newInstance(mRepositoryProvider.get());
  }

  public static SharePayViewModel_Factory create(
      Provider<SharePayViewRepository> mRepositoryProvider) {
    return new SharePayViewModel_Factory(mRepositoryProvider);
  }

  public static SharePayViewModel newInstance(SharePayViewRepository mRepository) {
    return new SharePayViewModel(mRepository);
  }
}
