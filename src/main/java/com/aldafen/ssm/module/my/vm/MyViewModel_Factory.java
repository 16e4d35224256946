/*
 * Constructs MyViewModel from three repositories. Each get() asks every provider for a value, in
 * the order MyRepository, CommonBehaviorRepository, CommonRepository. It passes them to the
 * constructor through newInstance, so every call yields a new view model. The static create and
 * newInstance methods let callers build the factory, or the object itself, without going through
 * get().
 */
package com.aldafen.ssm.module.my.vm;

import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository;
import com.aldafen.ssm.common.viewmodel.CommonRepository;
import com.aldafen.ssm.module.my.di.reop.MyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyViewModel_Factory implements Factory<MyViewModel> {
  private final Provider<MyRepository> mRepositoryProvider;

  private final Provider<CommonBehaviorRepository> behaviorRepositoryProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  public MyViewModel_Factory(Provider<MyRepository> mRepositoryProvider,
      Provider<CommonBehaviorRepository> behaviorRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.behaviorRepositoryProvider = behaviorRepositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public MyViewModel get() {
    // Nothing is cached in this class. Whether two view models share a repository instance depends
    // on what each provider returns from get().
    return newInstance(mRepositoryProvider.get(), behaviorRepositoryProvider.get(), commonRepositoryProvider.get());
  }

  public static MyViewModel_Factory create(Provider<MyRepository> mRepositoryProvider,
      Provider<CommonBehaviorRepository> behaviorRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider) {
    return new MyViewModel_Factory(mRepositoryProvider, behaviorRepositoryProvider, commonRepositoryProvider);
  }

  public static MyViewModel newInstance(MyRepository mRepository,
      CommonBehaviorRepository behaviorRepository, CommonRepository commonRepository) {
    return new MyViewModel(mRepository, behaviorRepository, commonRepository);
  }
}
