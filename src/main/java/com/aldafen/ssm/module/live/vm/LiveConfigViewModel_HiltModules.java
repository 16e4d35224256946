package com.aldafen.ssm.module.live.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LiveConfigViewModel_HiltModules {
  private LiveConfigViewModel_HiltModules() {
  }

  /**
   * Puts LiveConfigViewModel into the ViewModel map under its class key, so a lookup by class finds
   * this binding.
   */
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LiveConfigViewModel.class)
    public abstract ViewModel binds(LiveConfigViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marker entry for the key map. Its value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LiveConfigViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
