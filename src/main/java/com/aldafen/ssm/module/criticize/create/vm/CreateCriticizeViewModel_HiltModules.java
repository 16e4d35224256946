/*
 * Registers CreateCriticizeViewModel in two maps under the same class key: BindsModule maps it to
 * the instance typed as ViewModel, and KeyModule maps it to true.
 */
package com.aldafen.ssm.module.criticize.create.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateCriticizeViewModel_HiltModules {
  /**
   * Private constructors here and in both nested modules keep these holders from being
   * instantiated.
   */
  private CreateCriticizeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreateCriticizeViewModel.class)
    public abstract ViewModel binds(CreateCriticizeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreateCriticizeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
