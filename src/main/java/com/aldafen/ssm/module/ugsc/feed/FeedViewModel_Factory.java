/*
 * Creates a new FeedViewModel for Dagger on each get call. get takes a FeedRepository and a
 * DataChannel from the two stored providers and passes them to the constructor through
 * newInstance. create and the public constructor only store the providers.
 */
package com.aldafen.ssm.module.ugsc.feed;

import com.aldafen.ssm.common.channel.DataChannel;
import com.aldafen.ssm.module.ugsc.net.repo.FeedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedViewModel_Factory implements Factory<FeedViewModel> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<DataChannel> channelProvider;

  public FeedViewModel_Factory(Provider<FeedRepository> feedRepositoryProvider,
      Provider<DataChannel> channelProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.channelProvider = channelProvider;
  }

  @Override
  public FeedViewModel get() {
    // The providers are asked only here, not when the factory is built, so the dependencies are
    // resolved on each request rather than once.
    return newInstance(feedRepositoryProvider.get(), channelProvider.get());
  }

  public static FeedViewModel_Factory create(
      Provider<FeedRepository> feedRepositoryProvider, Provider<DataChannel> channelProvider) {
    return new FeedViewModel_Factory(feedRepositoryProvider, channelProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the view model without a
   * factory instance.
   */
  public static FeedViewModel newInstance(FeedRepository feedRepository, DataChannel channel) {
    return new FeedViewModel(feedRepository, channel);
  }
}
