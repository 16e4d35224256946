/*
 * Builds TogetherViewModel for Dagger from five collaborators: the together repository, the common
 * behavior repository, a VOD uploader, an OSS media uploader and a video cover factory. The
 * constructor stores one provider per collaborator. Each get() resolves all five and passes them
 * to newInstance, which calls the ViewModel constructor. create() is the static entry point that
 * wires the providers.
 */
package com.aldafen.ssm.module.together.vm;

import com.aldafen.ssm.common.aliyun.AliyunOssMediaUploader;
import com.aldafen.ssm.common.aliyun.AliyunVodUploader;
import com.aldafen.ssm.common.aliyun.VideoCoverMediaFactory;
import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TogetherViewModel_Factory implements Factory<TogetherViewModel> {
  /**
   * Each field holds a provider rather than an instance, so resolution happens on each get() call,
   * not when the factory is built.
   */
  private final Provider<TogetherRepository> mRepositoryProvider;

  private final Provider<CommonBehaviorRepository> commonBehaviorRepositoryProvider;

  private final Provider<AliyunVodUploader> aliyunVodUploaderProvider;

  private final Provider<AliyunOssMediaUploader> aliyunOssMediaUploaderProvider;

  private final Provider<VideoCoverMediaFactory> videoCoverMediaFactoryProvider;

  public TogetherViewModel_Factory(Provider<TogetherRepository> mRepositoryProvider,
      Provider<CommonBehaviorRepository> commonBehaviorRepositoryProvider,
      Provider<AliyunVodUploader> aliyunVodUploaderProvider,
      Provider<AliyunOssMediaUploader> aliyunOssMediaUploaderProvider,
      Provider<VideoCoverMediaFactory> videoCoverMediaFactoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.commonBehaviorRepositoryProvider = commonBehaviorRepositoryProvider;
    this.aliyunVodUploaderProvider = aliyunVodUploaderProvider;
    this.aliyunOssMediaUploaderProvider = aliyunOssMediaUploaderProvider;
    this.videoCoverMediaFactoryProvider = videoCoverMediaFactoryProvider;
  }

  @Override
  public TogetherViewModel get() {
    // Resolves the five providers left to right in the same order as the TogetherViewModel
    // constructor parameters; changing that constructor's parameter order or types means changing
    // this call and newInstance together.
    return newInstance(mRepositoryProvider.get(), commonBehaviorRepositoryProvider.get(), aliyunVodUploaderProvider.get(), aliyunOssMediaUploaderProvider.get(), videoCoverMediaFactoryProvider.get());
  }

  public static TogetherViewModel_Factory create(
      Provider<TogetherRepository> mRepositoryProvider,
      Provider<CommonBehaviorRepository> commonBehaviorRepositoryProvider,
      Provider<AliyunVodUploader> aliyunVodUploaderProvider,
      Provider<AliyunOssMediaUploader> aliyunOssMediaUploaderProvider,
      Provider<VideoCoverMediaFactory> videoCoverMediaFactoryProvider) {
    // Only wraps the providers; nothing is resolved until get() runs.
    return new TogetherViewModel_Factory(mRepositoryProvider, commonBehaviorRepositoryProvider, aliyunVodUploaderProvider, aliyunOssMediaUploaderProvider, videoCoverMediaFactoryProvider);
  }

  public static TogetherViewModel newInstance(TogetherRepository mRepository,
      CommonBehaviorRepository commonBehaviorRepository, AliyunVodUploader aliyunVodUploader,
      AliyunOssMediaUploader aliyunOssMediaUploader,
      VideoCoverMediaFactory videoCoverMediaFactory) {
    // Builds the ViewModel straight from the given instances, with no provider lookups, so callers
    // can supply dependencies directly.
    return new TogetherViewModel(mRepository, commonBehaviorRepository, aliyunVodUploader, aliyunOssMediaUploader, videoCoverMediaFactory);
  }
}
