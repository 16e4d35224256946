/*
 * Declares one method that takes an InteractFragment to inject its dependencies.
 */
package com.aldafen.ssm.module.my.activity.interact;

public interface InteractFragment_GeneratedInjector {
  void injectInteractFragment(InteractFragment interactFragment);
}
