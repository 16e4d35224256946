/*
 * Registers GoodsViewModel with Hilt via two Dagger modules under the same class key. BindsModule
 * adds the view model to a map of ViewModel bindings, and KeyModule adds true for that key to a
 * map of booleans.
 */
package com.aldafen.ssm.module.goods.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GoodsViewModel_HiltModules {
  private GoodsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GoodsViewModel.class)
    public abstract ViewModel binds(GoodsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GoodsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
