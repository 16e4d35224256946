/*
 * Builds a ThemePromptViewModel from a PersonalRepository. get() fetches a repository from the
 * held provider each time and hands it to newInstance, which calls the view model constructor
 * directly.
 */
package com.aldafen.ssm.common.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemePromptViewModel_Factory implements Factory<ThemePromptViewModel> {
  private final Provider<PersonalRepository> repositoryProvider;

  public ThemePromptViewModel_Factory(Provider<PersonalRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ThemePromptViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ThemePromptViewModel_Factory create(
      Provider<PersonalRepository> repositoryProvider) {
    return new ThemePromptViewModel_Factory(repositoryProvider);
  }

  /**
   * Callers that already hold a repository can use this to skip the provider.
   */
  public static ThemePromptViewModel newInstance(PersonalRepository repository) {
    return new ThemePromptViewModel(repository);
  }
}
