/*
 * Registers PostInteractStore as a ViewModel under a lazy class key. BindsModule maps the key to
 * the store instance as a ViewModel, and KeyModule maps the same key to true.
 */
package com.aldafen.ssm.module.ugsc.feed.store;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PostInteractStore_HiltModules {
  private PostInteractStore_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PostInteractStore.class)
    public abstract ViewModel binds(PostInteractStore vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PostInteractStore.class)
    public static boolean provide() {
      return true;
    }
  }
}
