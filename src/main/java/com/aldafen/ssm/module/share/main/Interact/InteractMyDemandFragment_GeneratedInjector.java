/*
 * One-method interface through which an implementer injects an InteractMyDemandFragment.
 */
package com.aldafen.ssm.module.share.main.Interact;

public interface InteractMyDemandFragment_GeneratedInjector {
  void injectInteractMyDemandFragment(InteractMyDemandFragment interactMyDemandFragment);
}
