/*
 * Fills the dataChannel field of an existing PictureTextPlayerFragment. injectMembers fetches a
 * DataChannel from the stored provider on each call, and the static injectDataChannel writes a
 * given value directly.
 */
package com.aldafen.ssm.module.ugsc.picture;

import com.aldafen.ssm.common.channel.DataChannel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PictureTextPlayerFragment_MembersInjector implements MembersInjector<PictureTextPlayerFragment> {
  private final Provider<DataChannel> dataChannelProvider;

  public PictureTextPlayerFragment_MembersInjector(Provider<DataChannel> dataChannelProvider) {
    this.dataChannelProvider = dataChannelProvider;
  }

  public static MembersInjector<PictureTextPlayerFragment> create(
      Provider<DataChannel> dataChannelProvider) {
    return new PictureTextPlayerFragment_MembersInjector(dataChannelProvider);
  }

  @Override
  public void injectMembers(PictureTextPlayerFragment instance) {
    // Asks the provider on each call, so whether fragments share one DataChannel depends on the
    // provider's binding.
    injectDataChannel(instance, dataChannelProvider.get());
  }

  public static void injectDataChannel(PictureTextPlayerFragment instance,
      DataChannel dataChannel) {
    // Field assignment from another class, so dataChannel must not be private. Any value the field
    // held before is replaced.
    instance.dataChannel = dataChannel;
  }
}
