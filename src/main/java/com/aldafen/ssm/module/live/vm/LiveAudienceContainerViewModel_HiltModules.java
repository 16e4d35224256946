package com.aldafen.ssm.module.live.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LiveAudienceContainerViewModel_HiltModules {
  private LiveAudienceContainerViewModel_HiltModules() {
  }

  /**
   * Puts LiveAudienceContainerViewModel into the ViewModel map under its class key, so a lookup by class finds
   * this binding.
   */
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LiveAudienceContainerViewModel.class)
    public abstract ViewModel binds(LiveAudienceContainerViewModel vm);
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
    @LazyClassKey(LiveAudienceContainerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
