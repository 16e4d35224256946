/*
 * Declares one method that takes an InteractActivity to inject its dependencies.
 */
package com.aldafen.ssm.module.my.activity.interact;

public interface InteractActivity_GeneratedInjector {
  void injectInteractActivity(InteractActivity interactActivity);
}
