/*
 * Registers ThemePromptViewModel in Hilt's class-keyed view model maps. BindsModule exposes the
 * injected view model as a ViewModel under its class key, and KeyModule puts true under that same
 * key to mark the class as injectable.
 */
package com.aldafen.ssm.common.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ThemePromptViewModel_HiltModules {
  private ThemePromptViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ThemePromptViewModel.class)
    public abstract ViewModel binds(ThemePromptViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ThemePromptViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
