/*
 * Adds InteractViewModel to two Dagger map multibindings under the same lazy class key.
 * BindsModule maps the key to the view model typed as ViewModel, and KeyModule maps the key to
 * true. The private constructors limit both modules to static or abstract use.
 */
package com.aldafen.ssm.module.share.main.Interact.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InteractViewModel_HiltModules {
  private InteractViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InteractViewModel.class)
    public abstract ViewModel binds(InteractViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InteractViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
