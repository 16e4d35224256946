/*
 * Builds PictureTextPublishViewModel objects for Dagger. It takes a UgscRepository and a
 * CommonRepository from their providers and passes them to the constructor. create stores the two
 * providers once, and get resolves both again on every call. Whether each call gets shared
 * repositories or fresh ones depends only on how those providers are scoped.
 */
package com.aldafen.ssm.module.ugsc.picture.vm;

import com.aldafen.ssm.common.viewmodel.CommonRepository;
import com.aldafen.ssm.module.ugsc.net.repo.UgscRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PictureTextPublishViewModel_Factory implements Factory<PictureTextPublishViewModel> {
  private final Provider<UgscRepository> mRepositoryProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  public PictureTextPublishViewModel_Factory(Provider<UgscRepository> mRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public PictureTextPublishViewModel get() {
    // Resolves the repository provider first and the common one second, matching the constructor
    // order, and returns a new view model on each call.
    return newInstance(mRepositoryProvider.get(), commonRepositoryProvider.get());
  }

  public static PictureTextPublishViewModel_Factory create(
      Provider<UgscRepository> mRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider) {
    return new PictureTextPublishViewModel_Factory(mRepositoryProvider, commonRepositoryProvider);
  }

  /**
   * Builds the view model directly when the caller already holds both repositories, bypassing the
   * providers.
   */
  public static PictureTextPublishViewModel newInstance(UgscRepository mRepository,
      CommonRepository commonRepository) {
    return new PictureTextPublishViewModel(mRepository, commonRepository);
  }
}
