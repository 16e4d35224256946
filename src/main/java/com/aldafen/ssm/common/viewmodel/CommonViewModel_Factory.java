/*
 * Creates a CommonViewModel from four dependencies: a CommonRepository, the two uploaders and a
 * VideoCoverMediaFactory. The factory holds one provider for each. get() resolves all four and
 * hands them to newInstance, which calls the view model constructor with the same argument order.
 */
package com.aldafen.ssm.common.viewmodel;

import com.aldafen.ssm.common.aliyun.AliyunOssMediaUploader;
import com.aldafen.ssm.common.aliyun.AliyunVodUploader;
import com.aldafen.ssm.common.aliyun.VideoCoverMediaFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonViewModel_Factory implements Factory<CommonViewModel> {
  private final Provider<CommonRepository> mRepositoryProvider;

  private final Provider<AliyunVodUploader> aliyunVodUploaderProvider;

  private final Provider<AliyunOssMediaUploader> aliyunOssMediaUploaderProvider;

  private final Provider<VideoCoverMediaFactory> videoCoverMediaFactoryProvider;

  /**
   * The providers are only stored here, so no dependency is created until get() runs.
   */
  public CommonViewModel_Factory(Provider<CommonRepository> mRepositoryProvider,
      Provider<AliyunVodUploader> aliyunVodUploaderProvider,
      Provider<AliyunOssMediaUploader> aliyunOssMediaUploaderProvider,
      Provider<VideoCoverMediaFactory> videoCoverMediaFactoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.aliyunVodUploaderProvider = aliyunVodUploaderProvider;
    this.aliyunOssMediaUploaderProvider = aliyunOssMediaUploaderProvider;
    this.videoCoverMediaFactoryProvider = videoCoverMediaFactoryProvider;
  }

  @Override
  public CommonViewModel get() {
    // The providers are resolved left to right on each call, so every get() builds a new view
    // model. Whether the repository, uploaders and cover factory are shared between view models
    // depends on how their providers are scoped.
    return newInstance(mRepositoryProvider.get(), aliyunVodUploaderProvider.get(), aliyunOssMediaUploaderProvider.get(), videoCoverMediaFactoryProvider.get());
  }

  public static CommonViewModel_Factory create(Provider<CommonRepository> mRepositoryProvider,
      Provider<AliyunVodUploader> aliyunVodUploaderProvider,
      Provider<AliyunOssMediaUploader> aliyunOssMediaUploaderProvider,
      Provider<VideoCoverMediaFactory> videoCoverMediaFactoryProvider) {
    return new CommonViewModel_Factory(mRepositoryProvider, aliyunVodUploaderProvider, aliyunOssMediaUploaderProvider, videoCoverMediaFactoryProvider);
  }

  /**
   * This takes ready instances instead of providers; the argument order must match the
   * CommonViewModel constructor.
   */
  public static CommonViewModel newInstance(CommonRepository mRepository,
      AliyunVodUploader aliyunVodUploader, AliyunOssMediaUploader aliyunOssMediaUploader,
      VideoCoverMediaFactory videoCoverMediaFactory) {
    return new CommonViewModel(mRepository, aliyunVodUploader, aliyunOssMediaUploader, videoCoverMediaFactory);
  }
}
