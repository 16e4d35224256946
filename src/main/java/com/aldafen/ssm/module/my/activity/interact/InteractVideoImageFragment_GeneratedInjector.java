/*
 * Declares one method that takes an InteractVideoImageFragment to inject its dependencies.
 */
package com.aldafen.ssm.module.my.activity.interact;

public interface InteractVideoImageFragment_GeneratedInjector {
  void injectInteractVideoImageFragment(InteractVideoImageFragment interactVideoImageFragment);
}
