/*
 * Registers HomeTraditionalCultureOrderViewModel with Hilt through two Dagger modules that use one
 * class key. BindsModule adds it to the map of ViewModel bindings, and KeyModule adds true under
 * the same key.
 */
package com.aldafen.ssm.module.goods.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeTraditionalCultureOrderViewModel_HiltModules {
  private HomeTraditionalCultureOrderViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeTraditionalCultureOrderViewModel.class)
    public abstract ViewModel binds(HomeTraditionalCultureOrderViewModel vm);
  }

  /**
   * Because provide() is static, Dagger can call it without creating the module.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeTraditionalCultureOrderViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
