/*
 * Dagger modules that register EmptyViewModel with Hilt's ViewModel support. BindsModule puts the
 * instance into a map of ViewModels keyed by its class, and KeyModule puts true under the same
 * class key. Both maps use lazy class keys, so the class is named without being loaded eagerly.
 */
package com.aldafen.ssm.base.mvvm.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EmptyViewModel_HiltModules {
  private EmptyViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EmptyViewModel.class)
    public abstract ViewModel binds(EmptyViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EmptyViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
