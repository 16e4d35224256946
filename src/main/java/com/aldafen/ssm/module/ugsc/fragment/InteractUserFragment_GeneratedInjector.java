/*
 * Declares the one method that injects members into an InteractUserFragment.
 */
package com.aldafen.ssm.module.ugsc.fragment;

public interface InteractUserFragment_GeneratedInjector {
  void injectInteractUserFragment(InteractUserFragment interactUserFragment);
}
