/*
 * Registers FeedViewModel in Hilt's view-model maps under a lazy class key. BindsModule maps the
 * key to the FeedViewModel instance as a ViewModel. KeyModule maps the same key to true.
 */
package com.aldafen.ssm.module.ugsc.feed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FeedViewModel_HiltModules {
  private FeedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FeedViewModel.class)
    public abstract ViewModel binds(FeedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FeedViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
