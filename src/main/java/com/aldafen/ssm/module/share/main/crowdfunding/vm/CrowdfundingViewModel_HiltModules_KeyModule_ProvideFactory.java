/*
 * Exposes KeyModule.provide as a Factory<Boolean>, so get() and the static provide both return
 * true. create always hands back one shared instance, which the nested InstanceHolder class builds
 * on first access.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm;

import dagger.internal.Factory;

public final class CrowdfundingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CrowdfundingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CrowdfundingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CrowdfundingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CrowdfundingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
