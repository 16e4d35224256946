/*
 * Fills an OtherHomeDetailActivity's dataChannel field from a Provider of DataChannel.
 * injectMembers fetches a value from the provider on each call and passes it to the static
 * injectDataChannel. That method writes the value straight into the field, so the field must stay
 * visible to this package. The static form also lets a caller assign a DataChannel it already
 * holds without going through a provider.
 */
package com.aldafen.ssm.module.my.activity.home;

import com.aldafen.ssm.common.channel.DataChannel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherHomeDetailActivity_MembersInjector implements MembersInjector<OtherHomeDetailActivity> {
  private final Provider<DataChannel> dataChannelProvider;

  public OtherHomeDetailActivity_MembersInjector(Provider<DataChannel> dataChannelProvider) {
    this.dataChannelProvider = dataChannelProvider;
  }

  public static MembersInjector<OtherHomeDetailActivity> create(
      Provider<DataChannel> dataChannelProvider) {
    return new OtherHomeDetailActivity_MembersInjector(dataChannelProvider);
  }

  @Override
  public void injectMembers(OtherHomeDetailActivity instance) {
    injectDataChannel(instance, dataChannelProvider.get());
  }

  public static void injectDataChannel(OtherHomeDetailActivity instance,
      DataChannel dataChannel) {
    instance.dataChannel = dataChannel;
  }
}
