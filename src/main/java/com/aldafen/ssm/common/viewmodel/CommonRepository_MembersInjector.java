/*
 * Fills the mApi and dataChannel fields of an existing CommonRepository. injectMembers takes the
 * values from the two held providers, while the static helpers take explicit values;
 * CommonRepository_Factory calls those helpers right after construction.
 */
package com.aldafen.ssm.common.viewmodel;

import com.aldafen.ssm.common.channel.DataChannel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonRepository_MembersInjector implements MembersInjector<CommonRepository> {
  private final Provider<CommonApiService> mApiProvider;

  private final Provider<DataChannel> dataChannelProvider;

  public CommonRepository_MembersInjector(Provider<CommonApiService> mApiProvider,
      Provider<DataChannel> dataChannelProvider) {
    this.mApiProvider = mApiProvider;
    this.dataChannelProvider = dataChannelProvider;
  }

  public static MembersInjector<CommonRepository> create(
      Provider<CommonApiService> mApiProvider, Provider<DataChannel> dataChannelProvider) {
    return new CommonRepository_MembersInjector(mApiProvider, dataChannelProvider);
  }

  @Override
  public void injectMembers(CommonRepository instance) {
    // mApi is set before dataChannel. Each provider is queried once per call, and any values
    // already in the fields are overwritten.
    injectMApi(instance, mApiProvider.get());
    injectDataChannel(instance, dataChannelProvider.get());
  }

  /**
   * This writes the field directly, so mApi cannot be private in CommonRepository.
   */
  public static void injectMApi(CommonRepository instance, CommonApiService mApi) {
    instance.mApi = mApi;
  }

  public static void injectDataChannel(CommonRepository instance, DataChannel dataChannel) {
    instance.dataChannel = dataChannel;
  }
}
