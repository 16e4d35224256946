/*
 * Creates MessageViewModel objects for Dagger from three providers: a MessageRepository, a
 * CommonRepository and a CommonBehaviorRepository, passed to the constructor in that order. get()
 * resolves all three on each call and delegates to newInstance, which takes ready instances and
 * can be called without any providers.
 */
package com.aldafen.ssm.module.message.vm;

import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository;
import com.aldafen.ssm.common.viewmodel.CommonRepository;
import com.aldafen.ssm.module.message.di.reop.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageViewModel_Factory implements Factory<MessageViewModel> {
  private final Provider<MessageRepository> mRepositoryProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<CommonBehaviorRepository> behaviorRepositoryProvider;

  public MessageViewModel_Factory(Provider<MessageRepository> mRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<CommonBehaviorRepository> behaviorRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.behaviorRepositoryProvider = behaviorRepositoryProvider;
  }

  @Override
  public MessageViewModel get() {
    // Each call builds a new MessageViewModel; the providers are queried left to right, message
    // repository first.
    return newInstance(mRepositoryProvider.get(), commonRepositoryProvider.get(), behaviorRepositoryProvider.get());
  }

  public static MessageViewModel_Factory create(
      Provider<MessageRepository> mRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<CommonBehaviorRepository> behaviorRepositoryProvider) {
    return new MessageViewModel_Factory(mRepositoryProvider, commonRepositoryProvider, behaviorRepositoryProvider);
  }

  /**
   * This only wraps the constructor, so a change to MessageViewModel's parameter list means
   * updating this signature, get() and create together.
   */
  public static MessageViewModel newInstance(MessageRepository mRepository,
      CommonRepository commonRepository, CommonBehaviorRepository behaviorRepository) {
    return new MessageViewModel(mRepository, commonRepository, behaviorRepository);
  }
}
