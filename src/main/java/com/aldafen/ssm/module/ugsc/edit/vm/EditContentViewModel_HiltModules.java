/*
 * Registers EditContentViewModel in two Hilt map bindings through holder-only modules, both keyed
 * lazily by the view model class; private constructors keep the holders from being instantiated.
 */
package com.aldafen.ssm.module.ugsc.edit.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditContentViewModel_HiltModules {
  private EditContentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditContentViewModel.class)
    public abstract ViewModel binds(EditContentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditContentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
