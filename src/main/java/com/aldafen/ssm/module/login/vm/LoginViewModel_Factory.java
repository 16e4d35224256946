/*
 * Creates LoginViewModel instances by constructor injection. Each get() call pulls one
 * LoginRepository and one CommonRepository from the two providers and passes them in that order.
 * The static newInstance lets a caller that already holds both repositories build the view model
 * without any providers.
 */
package com.aldafen.ssm.module.login.vm;

import com.aldafen.ssm.common.viewmodel.CommonRepository;
import com.aldafen.ssm.module.login.net.reop.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginRepository> mRepositoryProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  public LoginViewModel_Factory(Provider<LoginRepository> mRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Argument order matches the LoginViewModel constructor: the login repository first, then the
    // common repository.
    return newInstance(mRepositoryProvider.get(), commonRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginRepository> mRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider) {
    return new LoginViewModel_Factory(mRepositoryProvider, commonRepositoryProvider);
  }

  public static LoginViewModel newInstance(LoginRepository mRepository,
      CommonRepository commonRepository) {
    return new LoginViewModel(mRepository, commonRepository);
  }
}
