/*
 * Creates ZBJFeedViewModel objects through constructor injection. On each call, get asks the
 * ZBJRepository provider for a repository and passes it to newInstance, which calls the
 * constructor. Unlike the repository factory, this one sets no field afterwards.
 */
package com.aldafen.ssm.module.share.main.zbj.vm;

import com.aldafen.ssm.module.share.main.zbj.repository.ZBJRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZBJFeedViewModel_Factory implements Factory<ZBJFeedViewModel> {
  private final Provider<ZBJRepository> mRepositoryProvider;

  public ZBJFeedViewModel_Factory(Provider<ZBJRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public ZBJFeedViewModel get() {
    return newInstance(mRepositoryProvider.get());
  }

  public static ZBJFeedViewModel_Factory create(Provider<ZBJRepository> mRepositoryProvider) {
    return new ZBJFeedViewModel_Factory(mRepositoryProvider);
  }

  public static ZBJFeedViewModel newInstance(ZBJRepository mRepository) {
    return new ZBJFeedViewModel(mRepository);
  }
}
