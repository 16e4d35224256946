/*
 * Produces a CommonRepository in two steps: it runs the no-argument constructor, then sets the
 * mApi and dataChannel fields through the static helpers of CommonRepository_MembersInjector. Both
 * fields are filled only once get() returns.
 */
package com.aldafen.ssm.common.viewmodel;

import com.aldafen.ssm.common.channel.DataChannel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonRepository_Factory implements Factory<CommonRepository> {
  private final Provider<CommonApiService> mApiProvider;

  private final Provider<DataChannel> dataChannelProvider;

  public CommonRepository_Factory(Provider<CommonApiService> mApiProvider,
      Provider<DataChannel> dataChannelProvider) {
    this.mApiProvider = mApiProvider;
    this.dataChannelProvider = dataChannelProvider;
  }

  @Override
  public CommonRepository get() {
    // Both fields are still null at this point, so code run from the constructor cannot use the
    // service or the channel.
    CommonRepository instance = newInstance();
    CommonRepository_MembersInjector.injectMApi(instance, mApiProvider.get());
    CommonRepository_MembersInjector.injectDataChannel(instance, dataChannelProvider.get());
    return instance;
  }

  public static CommonRepository_Factory create(Provider<CommonApiService> mApiProvider,
      Provider<DataChannel> dataChannelProvider) {
    return new CommonRepository_Factory(mApiProvider, dataChannelProvider);
  }

  public static CommonRepository newInstance() {
    return new CommonRepository();
  }
}
