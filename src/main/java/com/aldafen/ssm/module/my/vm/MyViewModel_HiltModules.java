/*
 * Registers MyViewModel in Hilt's view model maps. BindsModule binds the class as a ViewModel
 * under a lazy class key. KeyModule puts a true entry under the same key.
 */
package com.aldafen.ssm.module.my.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyViewModel_HiltModules {
  /**
   * Private constructors keep these holders from being instantiated; only their annotations and
   * static or abstract members are used.
   */
  private MyViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyViewModel.class)
    public abstract ViewModel binds(MyViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
