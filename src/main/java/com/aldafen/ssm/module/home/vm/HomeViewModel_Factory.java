/*
 * Dagger factory that assembles a HomeViewModel from six dependencies: the home, common and
 * behaviour repositories, two upload helpers and a video-cover media factory. The constructor and
 * create() only keep the providers, and nothing is resolved until get(). get() pulls one instance
 * from each provider and hands them to newInstance, which calls the constructor directly. Each
 * get() therefore returns a new view model, while whether the dependencies are shared rests on
 * each provider's scoping.
 */
package com.aldafen.ssm.module.home.vm;

import com.aldafen.ssm.common.aliyun.AliyunOssMediaUploader;
import com.aldafen.ssm.common.aliyun.AliyunVodUploader;
import com.aldafen.ssm.common.aliyun.VideoCoverMediaFactory;
import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository;
import com.aldafen.ssm.common.viewmodel.CommonRepository;
import com.aldafen.ssm.module.home.net.reop.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<HomeRepository> mRepositoryProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<CommonBehaviorRepository> behaviorRepositoryProvider;

  private final Provider<AliyunVodUploader> aliyunVodUploaderProvider;

  private final Provider<AliyunOssMediaUploader> aliyunOssMediaUploaderProvider;

  private final Provider<VideoCoverMediaFactory> videoCoverMediaFactoryProvider;

  /**
   * Only stores the six providers; none is called here, so building the factory does no dependency
   * work.
   */
  public HomeViewModel_Factory(Provider<HomeRepository> mRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<CommonBehaviorRepository> behaviorRepositoryProvider,
      Provider<AliyunVodUploader> aliyunVodUploaderProvider,
      Provider<AliyunOssMediaUploader> aliyunOssMediaUploaderProvider,
      Provider<VideoCoverMediaFactory> videoCoverMediaFactoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.behaviorRepositoryProvider = behaviorRepositoryProvider;
    this.aliyunVodUploaderProvider = aliyunVodUploaderProvider;
    this.aliyunOssMediaUploaderProvider = aliyunOssMediaUploaderProvider;
    this.videoCoverMediaFactoryProvider = videoCoverMediaFactoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Arguments are fetched in the same order as the HomeViewModel constructor parameters. Adding
    // or reordering a dependency means changing the fields, constructor, create and newInstance
    // together.
    return newInstance(mRepositoryProvider.get(), commonRepositoryProvider.get(), behaviorRepositoryProvider.get(), aliyunVodUploaderProvider.get(), aliyunOssMediaUploaderProvider.get(), videoCoverMediaFactoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<HomeRepository> mRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<CommonBehaviorRepository> behaviorRepositoryProvider,
      Provider<AliyunVodUploader> aliyunVodUploaderProvider,
      Provider<AliyunOssMediaUploader> aliyunOssMediaUploaderProvider,
      Provider<VideoCoverMediaFactory> videoCoverMediaFactoryProvider) {
    return new HomeViewModel_Factory(mRepositoryProvider, commonRepositoryProvider, behaviorRepositoryProvider, aliyunVodUploaderProvider, aliyunOssMediaUploaderProvider, videoCoverMediaFactoryProvider);
  }

  /**
   * Builds the view model from already resolved dependencies; get() delegates here after resolving
   * its providers.
   */
  public static HomeViewModel newInstance(HomeRepository mRepository,
      CommonRepository commonRepository, CommonBehaviorRepository behaviorRepository,
      AliyunVodUploader aliyunVodUploader, AliyunOssMediaUploader aliyunOssMediaUploader,
      VideoCoverMediaFactory videoCoverMediaFactory) {
    return new HomeViewModel(mRepository, commonRepository, behaviorRepository, aliyunVodUploader, aliyunOssMediaUploader, videoCoverMediaFactory);
  }
}
