/*
 * Declares one method that takes a TogetherFragment so a component can inject it.
 */
package com.aldafen.ssm.module.together;

public interface TogetherFragment_GeneratedInjector {
  void injectTogetherFragment(TogetherFragment togetherFragment);
}
