/*
 * Declares the one method that injects members into an AUIVideoListPlayerFragment.
 */
package com.aldafen.ssm.module.ugsc.fragment;

public interface AUIVideoListPlayerFragment_GeneratedInjector {
  void injectAUIVideoListPlayerFragment(AUIVideoListPlayerFragment aUIVideoListPlayerFragment);
}
