/*
 * Registers PictureTextPublishViewModel in Hilt's view-model maps. BindsModule maps its class key
 * to the instance as a ViewModel, and KeyModule maps the same key to true. Both modules must use
 * the identical LazyClassKey for the two entries to line up.
 */
package com.aldafen.ssm.module.ugsc.picture.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PictureTextPublishViewModel_HiltModules {
  private PictureTextPublishViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PictureTextPublishViewModel.class)
    public abstract ViewModel binds(PictureTextPublishViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PictureTextPublishViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
