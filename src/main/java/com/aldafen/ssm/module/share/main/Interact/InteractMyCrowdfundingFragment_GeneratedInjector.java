/*
 * One-method interface through which an implementer receives an InteractMyCrowdfundingFragment to
 * inject.
 */
package com.aldafen.ssm.module.share.main.Interact;

public interface InteractMyCrowdfundingFragment_GeneratedInjector {
  void injectInteractMyCrowdfundingFragment(
      InteractMyCrowdfundingFragment interactMyCrowdfundingFragment);
}
