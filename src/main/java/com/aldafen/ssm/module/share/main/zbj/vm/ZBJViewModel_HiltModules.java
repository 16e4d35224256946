/*
 * Holds two Dagger modules that register ZBJViewModel in maps keyed by its class. KeyModule adds a
 * true marker entry under that key. BindsModule maps the same key to the view model, typed as a
 * ViewModel.
 */
package com.aldafen.ssm.module.share.main.zbj.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ZBJViewModel_HiltModules {
  private ZBJViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ZBJViewModel.class)
    public static boolean provide() {
      // The value only marks that the key is present; the map entry is what matters.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ZBJViewModel.class)
    public abstract ViewModel binds(ZBJViewModel input);
  }
}
