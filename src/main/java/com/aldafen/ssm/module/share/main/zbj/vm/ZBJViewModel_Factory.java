/*
 * Creates ZBJViewModel objects by constructor injection from six dependencies: the ZBJ repository,
 * the common and behavior repositories, the VOD and OSS uploaders from the Aliyun package, and a
 * video cover media factory. The constructor stores one provider per dependency. On each call, get
 * asks every provider for a value and hands the values to newInstance, which passes them to the
 * ZBJViewModel constructor in the same order. Each get therefore yields a new view model, while
 * whether the dependencies are shared depends on how each provider is scoped.
 */
package com.aldafen.ssm.module.share.main.zbj.vm;

import com.aldafen.ssm.common.aliyun.AliyunOssMediaUploader;
import com.aldafen.ssm.common.aliyun.AliyunVodUploader;
import com.aldafen.ssm.common.aliyun.VideoCoverMediaFactory;
import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository;
import com.aldafen.ssm.common.viewmodel.CommonRepository;
import com.aldafen.ssm.module.share.main.zbj.repository.ZBJRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZBJViewModel_Factory implements Factory<ZBJViewModel> {
  private final Provider<ZBJRepository> mRepositoryProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<CommonBehaviorRepository> behaviorRepositoryProvider;

  private final Provider<AliyunVodUploader> aliyunVodUploaderProvider;

  private final Provider<AliyunOssMediaUploader> aliyunOssMediaUploaderProvider;

  private final Provider<VideoCoverMediaFactory> videoCoverMediaFactoryProvider;

  /**
   * Keeps providers rather than values, so nothing is created until get runs; the parameter order
   * must match create and newInstance.
   */
  public ZBJViewModel_Factory(Provider<ZBJRepository> mRepositoryProvider,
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
  public ZBJViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried and any dependency
    // creation happens in parameter order.
    return newInstance(mRepositoryProvider.get(), commonRepositoryProvider.get(), behaviorRepositoryProvider.get(), aliyunVodUploaderProvider.get(), aliyunOssMediaUploaderProvider.get(), videoCoverMediaFactoryProvider.get());
  }

  public static ZBJViewModel_Factory create(
      Provider<ZBJRepository> mRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<CommonBehaviorRepository> behaviorRepositoryProvider,
      Provider<AliyunVodUploader> aliyunVodUploaderProvider,
      Provider<AliyunOssMediaUploader> aliyunOssMediaUploaderProvider,
      Provider<VideoCoverMediaFactory> videoCoverMediaFactoryProvider) {
    return new ZBJViewModel_Factory(mRepositoryProvider, commonRepositoryProvider, behaviorRepositoryProvider, aliyunVodUploaderProvider, aliyunOssMediaUploaderProvider, videoCoverMediaFactoryProvider);
  }

  /**
   * Builds the view model from ready values without any provider, and passes the arguments to the
   * ZBJViewModel constructor in this exact order.
   */
  public static ZBJViewModel newInstance(ZBJRepository mRepository,
      CommonRepository commonRepository, CommonBehaviorRepository behaviorRepository,
      AliyunVodUploader aliyunVodUploader, AliyunOssMediaUploader aliyunOssMediaUploader,
      VideoCoverMediaFactory videoCoverMediaFactory) {
    return new ZBJViewModel(mRepository, commonRepository, behaviorRepository, aliyunVodUploader, aliyunOssMediaUploader, videoCoverMediaFactory);
  }
}
