/*
 * Enters TopicViewModel into Hilt's view-model maps. BindsModule maps its class key to the
 * instance as a ViewModel, and KeyModule maps the same key to true. The keys must match for the
 * two entries to pair.
 */
package com.aldafen.ssm.module.ugsc.topic.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TopicViewModel_HiltModules {
  private TopicViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TopicViewModel.class)
    public abstract ViewModel binds(TopicViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TopicViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
