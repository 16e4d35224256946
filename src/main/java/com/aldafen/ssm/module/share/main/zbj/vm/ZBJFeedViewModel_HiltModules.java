/*
 * Holds two Dagger modules that register ZBJFeedViewModel in maps keyed by its class. KeyModule
 * adds a true marker entry under that key. BindsModule maps the same key to the view model, typed
 * as a ViewModel.
 */
package com.aldafen.ssm.module.share.main.zbj.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ZBJFeedViewModel_HiltModules {
  private ZBJFeedViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ZBJFeedViewModel.class)
    public static boolean provide() {
      // The value only marks that the key is present; the map entry itself is what counts.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ZBJFeedViewModel.class)
    public abstract ViewModel binds(ZBJFeedViewModel input);
  }
}
