/*
 * Registers CommonViewModel in Hilt's class-keyed view model maps. BindsModule exposes the
 * injected instance as a ViewModel under its class key, and KeyModule puts true under that same
 * key so the class is listed as injectable.
 */
package com.aldafen.ssm.common.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CommonViewModel_HiltModules {
  private CommonViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CommonViewModel.class)
    public abstract ViewModel binds(CommonViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CommonViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
