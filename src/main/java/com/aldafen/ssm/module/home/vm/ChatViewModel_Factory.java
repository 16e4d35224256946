/*
 * Dagger factory for ChatViewModel, built from a HomeRepository, an IMMsgRepository and a
 * TencentAsrManager. create() and the constructor only store the three providers. get() resolves
 * each provider and passes the results to newInstance, which calls the constructor, so every get()
 * yields a new view model.
 */
package com.aldafen.ssm.module.home.vm;

import com.aldafen.ssm.common.asr.TencentAsrManager;
import com.aldafen.ssm.module.home.net.reop.HomeRepository;
import com.aldafen.ssm.module.home.net.reop.IMMsgRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<HomeRepository> mRepositoryProvider;

  private final Provider<IMMsgRepository> msgRepositoryProvider;

  private final Provider<TencentAsrManager> asrManagerProvider;

  public ChatViewModel_Factory(Provider<HomeRepository> mRepositoryProvider,
      Provider<IMMsgRepository> msgRepositoryProvider,
      Provider<TencentAsrManager> asrManagerProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.msgRepositoryProvider = msgRepositoryProvider;
    this.asrManagerProvider = asrManagerProvider;
  }

  @Override
  public ChatViewModel get() {
    // Providers are resolved in the constructor's argument order; if one of them throws, no view
    // model is created.
    return newInstance(mRepositoryProvider.get(), msgRepositoryProvider.get(), asrManagerProvider.get());
  }

  public static ChatViewModel_Factory create(Provider<HomeRepository> mRepositoryProvider,
      Provider<IMMsgRepository> msgRepositoryProvider,
      Provider<TencentAsrManager> asrManagerProvider) {
    return new ChatViewModel_Factory(mRepositoryProvider, msgRepositoryProvider, asrManagerProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, without going through any
   * provider.
   */
  public static ChatViewModel newInstance(HomeRepository mRepository,
      IMMsgRepository msgRepository, TencentAsrManager asrManager) {
    return new ChatViewModel(mRepository, msgRepository, asrManager);
  }
}
