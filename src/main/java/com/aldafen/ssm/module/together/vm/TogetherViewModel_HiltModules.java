/*
 * Groups two Dagger modules that register TogetherViewModel under a lazy class key. KeyModule
 * contributes a boolean entry for that key. BindsModule puts the ViewModel itself into a ViewModel
 * map under the same key.
 */
package com.aldafen.ssm.module.together.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TogetherViewModel_HiltModules {
  /**
   * The private constructor stops the outer holder from being instantiated; only its nested
   * modules carry bindings.
   */
  private TogetherViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TogetherViewModel.class)
    public static boolean provide() {
      // The value is always true; the map entry's key is what matters.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TogetherViewModel.class)
    public abstract ViewModel binds(TogetherViewModel vm);
  }
}
