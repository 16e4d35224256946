/*
 * Creates CrowdfundingViewModel objects from six dependencies: the crowdfunding repository, the
 * common and behavior repositories, the Aliyun VOD and OSS uploaders, and the video cover media
 * factory. The constructor only stores the six providers. get() takes one value from each provider
 * and passes them in a fixed order to newInstance, which calls the view model constructor. create
 * builds the factory from the same six providers.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm;

import com.aldafen.ssm.common.aliyun.AliyunOssMediaUploader;
import com.aldafen.ssm.common.aliyun.AliyunVodUploader;
import com.aldafen.ssm.common.aliyun.VideoCoverMediaFactory;
import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository;
import com.aldafen.ssm.common.viewmodel.CommonRepository;
import com.aldafen.ssm.module.share.main.crowdfunding.repository.CrowdfundingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrowdfundingViewModel_Factory implements Factory<CrowdfundingViewModel> {
  /**
   * The factory reads these providers only inside get() and never at construction. If a provider
   * fails, the error therefore appears when a view model is requested, not when the factory is
   * built.
   */
  private final Provider<CrowdfundingRepository> mRepositoryProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<CommonBehaviorRepository> behaviorRepositoryProvider;

  private final Provider<AliyunVodUploader> aliyunVodUploaderProvider;

  private final Provider<AliyunOssMediaUploader> aliyunOssMediaUploaderProvider;

  private final Provider<VideoCoverMediaFactory> videoCoverMediaFactoryProvider;

  public CrowdfundingViewModel_Factory(Provider<CrowdfundingRepository> mRepositoryProvider,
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
  public CrowdfundingViewModel get() {
    // Every call resolves all six providers again, so whether view models share a repository or
    // uploader depends on each provider. The argument order must match the newInstance parameters
    // exactly, because several of them could be passed in the wrong slot only if the types
    // matched.
    return newInstance(mRepositoryProvider.get(), commonRepositoryProvider.get(), behaviorRepositoryProvider.get(), aliyunVodUploaderProvider.get(), aliyunOssMediaUploaderProvider.get(), videoCoverMediaFactoryProvider.get());
  }

  public static CrowdfundingViewModel_Factory create(
      Provider<CrowdfundingRepository> mRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<CommonBehaviorRepository> behaviorRepositoryProvider,
      Provider<AliyunVodUploader> aliyunVodUploaderProvider,
      Provider<AliyunOssMediaUploader> aliyunOssMediaUploaderProvider,
      Provider<VideoCoverMediaFactory> videoCoverMediaFactoryProvider) {
    return new CrowdfundingViewModel_Factory(mRepositoryProvider, commonRepositoryProvider, behaviorRepositoryProvider, aliyunVodUploaderProvider, aliyunOssMediaUploaderProvider, videoCoverMediaFactoryProvider);
  }

  /**
   * Static, so callers can build the view model from ready objects without any providers. The
   * parameters come in the same order as the CrowdfundingViewModel constructor takes them.
   */
  public static CrowdfundingViewModel newInstance(CrowdfundingRepository mRepository,
      CommonRepository commonRepository, CommonBehaviorRepository behaviorRepository,
      AliyunVodUploader aliyunVodUploader, AliyunOssMediaUploader aliyunOssMediaUploader,
      VideoCoverMediaFactory videoCoverMediaFactory) {
    return new CrowdfundingViewModel(mRepository, commonRepository, behaviorRepository, aliyunVodUploader, aliyunOssMediaUploader, videoCoverMediaFactory);
  }
}
