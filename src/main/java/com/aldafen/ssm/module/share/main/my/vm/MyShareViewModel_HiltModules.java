/*
 * Registers MyShareViewModel in the graph's map-based lookups. BindsModule adds the view model,
 * typed as ViewModel, to a map keyed by its class. KeyModule adds a constant true under the same
 * class key to a separate boolean map.
 */
package com.aldafen.ssm.module.share.main.my.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyShareViewModel_HiltModules {
  private MyShareViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyShareViewModel.class)
    public abstract ViewModel binds(MyShareViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyShareViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
