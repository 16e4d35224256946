/*
 * Registers GoodsCommentViewModel with Hilt's view model lookup through two Dagger modules keyed
 * by the same class. BindsModule puts the view model into a map of ViewModel bindings, and
 * KeyModule puts true into a map of booleans under that key.
 */
package com.aldafen.ssm.module.goods.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GoodsCommentViewModel_HiltModules {
  private GoodsCommentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GoodsCommentViewModel.class)
    public abstract ViewModel binds(GoodsCommentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GoodsCommentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
