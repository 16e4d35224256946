/*
 * Registers GoodsSharedViewModel with Hilt through two Dagger modules that share one class key.
 * BindsModule maps the key to the view model as a ViewModel, and KeyModule maps the same key to
 * true. Both modules have private constructors, so Dagger uses only their abstract and static
 * methods.
 */
package com.aldafen.ssm.module.goods.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GoodsSharedViewModel_HiltModules {
  private GoodsSharedViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GoodsSharedViewModel.class)
    public abstract ViewModel binds(GoodsSharedViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GoodsSharedViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
