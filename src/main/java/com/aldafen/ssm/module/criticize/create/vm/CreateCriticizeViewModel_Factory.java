/*
 * Builds CreateCriticizeViewModel instances for dependency injection from four providers: a
 * criticize repository, a VOD uploader, an OSS media uploader and a video cover factory. create()
 * wraps the providers in a factory. Each get() resolves every provider once and hands the results
 * to newInstance, which calls the view model constructor directly. The factory keeps no instance,
 * so every get() yields a new view model.
 */
package com.aldafen.ssm.module.criticize.create.vm;

import com.aldafen.ssm.common.aliyun.AliyunOssMediaUploader;
import com.aldafen.ssm.common.aliyun.AliyunVodUploader;
import com.aldafen.ssm.common.aliyun.VideoCoverMediaFactory;
import com.aldafen.ssm.module.criticize.main.repository.CreateCriticizeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateCriticizeViewModel_Factory implements Factory<CreateCriticizeViewModel> {
  private final Provider<CreateCriticizeRepository> mRepositoryProvider;

  private final Provider<AliyunVodUploader> aliyunVodUploaderProvider;

  private final Provider<AliyunOssMediaUploader> aliyunOssMediaUploaderProvider;

  private final Provider<VideoCoverMediaFactory> videoCoverMediaFactoryProvider;

  public CreateCriticizeViewModel_Factory(
      Provider<CreateCriticizeRepository> mRepositoryProvider,
      Provider<AliyunVodUploader> aliyunVodUploaderProvider,
      Provider<AliyunOssMediaUploader> aliyunOssMediaUploaderProvider,
      Provider<VideoCoverMediaFactory> videoCoverMediaFactoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.aliyunVodUploaderProvider = aliyunVodUploaderProvider;
    this.aliyunOssMediaUploaderProvider = aliyunOssMediaUploaderProvider;
    this.videoCoverMediaFactoryProvider = videoCoverMediaFactoryProvider;
  }

  @Override
  public CreateCriticizeViewModel get() {
    // Providers are read in constructor-parameter order. Whether a dependency is shared or fresh
    // on each call depends on how that provider itself is scoped, not on this factory.
    return newInstance(mRepositoryProvider.get(), aliyunVodUploaderProvider.get(), aliyunOssMediaUploaderProvider.get(), videoCoverMediaFactoryProvider.get());
  }

  public static CreateCriticizeViewModel_Factory create(
      Provider<CreateCriticizeRepository> mRepositoryProvider,
      Provider<AliyunVodUploader> aliyunVodUploaderProvider,
      Provider<AliyunOssMediaUploader> aliyunOssMediaUploaderProvider,
      Provider<VideoCoverMediaFactory> videoCoverMediaFactoryProvider) {
    return new CreateCriticizeViewModel_Factory(mRepositoryProvider, aliyunVodUploaderProvider, aliyunOssMediaUploaderProvider, videoCoverMediaFactoryProvider);
  }

  /**
   * Static so that callers already holding concrete dependencies can build the view model without
   * providers. The argument order must match the CreateCriticizeViewModel constructor.
   */
  public static CreateCriticizeViewModel newInstance(CreateCriticizeRepository mRepository,
      AliyunVodUploader aliyunVodUploader, AliyunOssMediaUploader aliyunOssMediaUploader,
      VideoCoverMediaFactory videoCoverMediaFactory) {
    return new CreateCriticizeViewModel(mRepository, aliyunVodUploader, aliyunOssMediaUploader, videoCoverMediaFactory);
  }
}
