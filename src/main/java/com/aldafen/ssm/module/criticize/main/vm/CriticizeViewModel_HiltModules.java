/*
 * Holds two Dagger modules that register CriticizeViewModel in maps keyed by its class.
 * BindsModule binds it as a ViewModel, and KeyModule adds a true flag under the same key.
 */
package com.aldafen.ssm.module.criticize.main.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CriticizeViewModel_HiltModules {
  /**
   * Private constructor: the class only contains the nested modules and is never instantiated.
   */
  private CriticizeViewModel_HiltModules() {}

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(CriticizeViewModel.class)
    public abstract ViewModel binds(CriticizeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(CriticizeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
