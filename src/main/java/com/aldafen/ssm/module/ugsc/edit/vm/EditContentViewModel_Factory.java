/*
 * Builds EditContentViewModel instances for injection and gets an EditContentRepository from the
 * stored provider on each get(). Whether view models share one repository depends on that
 * provider's scope. newInstance lets a caller pass a repository directly.
 */
package com.aldafen.ssm.module.ugsc.edit.vm;

import com.aldafen.ssm.module.ugsc.edit.repository.EditContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditContentViewModel_Factory implements Factory<EditContentViewModel> {
  /**
   * Held as a provider rather than an instance, so the repository is resolved at each get().
   */
  private final Provider<EditContentRepository> mRepositoryProvider;

  public EditContentViewModel_Factory(Provider<EditContentRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public EditContentViewModel get() {
    return newInstance(mRepositoryProvider.get());
  }

  public static EditContentViewModel_Factory create(
      Provider<EditContentRepository> mRepositoryProvider) {
    return new EditContentViewModel_Factory(mRepositoryProvider);
  }

  public static EditContentViewModel newInstance(EditContentRepository mRepository) {
    return new EditContentViewModel(mRepository);
  }
}
