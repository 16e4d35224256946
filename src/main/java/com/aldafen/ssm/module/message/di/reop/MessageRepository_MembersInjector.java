/*
 * Fills the mApi field of an existing MessageRepository, either through injectMembers using
 * mApiProvider or through the static injectMApi with a value given directly.
 */
package com.aldafen.ssm.module.message.di.reop;

import com.aldafen.ssm.module.message.net.MessageApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageRepository_MembersInjector implements MembersInjector<MessageRepository> {
  private final Provider<MessageApiService> mApiProvider;

  public MessageRepository_MembersInjector(Provider<MessageApiService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<MessageRepository> create(
      Provider<MessageApiService> mApiProvider) {
    return new MessageRepository_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(MessageRepository instance) {
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(MessageRepository instance, MessageApiService mApi) {
    // This is a direct field write, so mApi must stay non-private and visible within this package;
    // calling it again overwrites the earlier value.
    instance.mApi = mApi;
  }
}
