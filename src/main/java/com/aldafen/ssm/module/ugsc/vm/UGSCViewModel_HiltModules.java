/*
 * Two Dagger modules register UGSCViewModel under the same lazy class key: BindsModule adds the
 * instance to a map of ViewModel, and KeyModule adds true to a map of Boolean. Private
 * constructors block instantiation.
 */
package com.aldafen.ssm.module.ugsc.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UGSCViewModel_HiltModules {
  private UGSCViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(UGSCViewModel.class)
    public abstract ViewModel binds(UGSCViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(UGSCViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
