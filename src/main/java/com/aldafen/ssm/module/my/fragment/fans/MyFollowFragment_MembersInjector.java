/*
 * Fills the dataChannel field of a MyFollowFragment. injectMembers takes one DataChannel from the
 * provider per call and hands it to the static injectDataChannel, which assigns it directly.
 */
package com.aldafen.ssm.module.my.fragment.fans;

import com.aldafen.ssm.common.channel.DataChannel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFollowFragment_MembersInjector implements MembersInjector<MyFollowFragment> {
  private final Provider<DataChannel> dataChannelProvider;

  public MyFollowFragment_MembersInjector(Provider<DataChannel> dataChannelProvider) {
    this.dataChannelProvider = dataChannelProvider;
  }

  public static MembersInjector<MyFollowFragment> create(
      Provider<DataChannel> dataChannelProvider) {
    return new MyFollowFragment_MembersInjector(dataChannelProvider);
  }

  @Override
  public void injectMembers(MyFollowFragment instance) {
    injectDataChannel(instance, dataChannelProvider.get());
  }

  public static void injectDataChannel(MyFollowFragment instance, DataChannel dataChannel) {
    // The plain assignment overwrites any earlier value, so injecting twice leaves the field
    // holding the later DataChannel.
    instance.dataChannel = dataChannel;
  }
}
