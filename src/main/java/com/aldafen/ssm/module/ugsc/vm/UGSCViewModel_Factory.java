/*
 * Dagger factory that builds UGSCViewModel from three providers, one each for the UGSC, common and
 * behavior repositories. create only stores the providers; get resolves all three and passes them
 * to newInstance, which calls the constructor directly.
 */
package com.aldafen.ssm.module.ugsc.vm;

import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository;
import com.aldafen.ssm.common.viewmodel.CommonRepository;
import com.aldafen.ssm.module.ugsc.net.repo.UgscRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UGSCViewModel_Factory implements Factory<UGSCViewModel> {
  private final Provider<UgscRepository> mRepositoryProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<CommonBehaviorRepository> behaviorRepositoryProvider;

  public UGSCViewModel_Factory(Provider<UgscRepository> mRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<CommonBehaviorRepository> behaviorRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.behaviorRepositoryProvider = behaviorRepositoryProvider;
  }

  @Override
  public UGSCViewModel get() {
    // Each call asks every provider again and builds a new view model, so whether repositories are
    // shared depends on the providers' own scoping.
    return newInstance(mRepositoryProvider.get(), commonRepositoryProvider.get(), behaviorRepositoryProvider.get());
  }

  public static UGSCViewModel_Factory create(Provider<UgscRepository> mRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<CommonBehaviorRepository> behaviorRepositoryProvider) {
    return new UGSCViewModel_Factory(mRepositoryProvider, commonRepositoryProvider, behaviorRepositoryProvider);
  }

  // Lets callers build the view model from ready instances; the argument order must match the
  // UGSCViewModel constructor.
  public static UGSCViewModel newInstance(UgscRepository mRepository,
      CommonRepository commonRepository, CommonBehaviorRepository behaviorRepository) {
    return new UGSCViewModel(mRepository, commonRepository, behaviorRepository);
  }
}
