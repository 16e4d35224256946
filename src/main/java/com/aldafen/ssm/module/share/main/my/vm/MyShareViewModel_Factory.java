/*
 * Creates MyShareViewModel for the dependency graph. Each get call asks the provider for a
 * MyShareViewRepository and passes it to the view model's constructor. The static newInstance lets
 * code that already holds a repository build the view model without going through a provider.
 */
package com.aldafen.ssm.module.share.main.my.vm;

import com.aldafen.ssm.module.share.main.my.repository.MyShareViewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyShareViewModel_Factory implements Factory<MyShareViewModel> {
  private final Provider<MyShareViewRepository> mRepositoryProvider;

  public MyShareViewModel_Factory(Provider<MyShareViewRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public MyShareViewModel get() {
    return newInstance(mRepositoryProvider.get());
  }

  public static MyShareViewModel_Factory create(
      Provider<MyShareViewRepository> mRepositoryProvider) {
    return new MyShareViewModel_Factory(mRepositoryProvider);
  }

  public static MyShareViewModel newInstance(MyShareViewRepository mRepository) {
    return new MyShareViewModel(mRepository);
  }
}
