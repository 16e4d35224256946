/*
 * One-method interface through which an implementer injects an InteractMyWorkFragment.
 */
package com.aldafen.ssm.module.share.main.Interact;

public interface InteractMyWorkFragment_GeneratedInjector {
  void injectInteractMyWorkFragment(InteractMyWorkFragment interactMyWorkFragment);
}
