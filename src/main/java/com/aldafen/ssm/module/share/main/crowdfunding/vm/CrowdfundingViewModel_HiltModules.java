/*
 * Adds CrowdfundingViewModel to two Dagger map multibindings under one lazy class key. BindsModule
 * maps the key to the view model typed as ViewModel, while KeyModule maps the same key to the
 * constant true. Both modules have private constructors, so they are only used statically or
 * abstractly.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CrowdfundingViewModel_HiltModules {
  private CrowdfundingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CrowdfundingViewModel.class)
    public abstract ViewModel binds(CrowdfundingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CrowdfundingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
