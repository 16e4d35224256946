/*
 * Declares the one method that injects members into an InteractFragment.
 */
package com.aldafen.ssm.module.ugsc.fragment;

public interface InteractFragment_GeneratedInjector {
  void injectInteractFragment(InteractFragment interactFragment);
}
