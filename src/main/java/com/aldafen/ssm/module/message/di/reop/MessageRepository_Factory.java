/*
 * Builds MessageRepository through its no-argument constructor, then sets its mApi field via
 * MessageRepository_MembersInjector.injectMApi with a value from mApiProvider.
 */
package com.aldafen.ssm.module.message.di.reop;

import com.aldafen.ssm.module.message.net.MessageApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageRepository_Factory implements Factory<MessageRepository> {
  private final Provider<MessageApiService> mApiProvider;

  public MessageRepository_Factory(Provider<MessageApiService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public MessageRepository get() {
    // Construction and injection are separate steps; mApi stays unset until injectMApi runs, so
    // the constructor must not rely on it.
    MessageRepository instance = newInstance();
    MessageRepository_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static MessageRepository_Factory create(Provider<MessageApiService> mApiProvider) {
    return new MessageRepository_Factory(mApiProvider);
  }

  public static MessageRepository newInstance() {
    return new MessageRepository();
  }
}
