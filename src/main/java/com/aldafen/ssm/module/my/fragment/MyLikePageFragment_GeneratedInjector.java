/*
 * Declares the injection hook for a MyLikePageFragment instance.
 */
package com.aldafen.ssm.module.my.fragment;

public interface MyLikePageFragment_GeneratedInjector {
  void injectMyLikePageFragment(MyLikePageFragment myLikePageFragment);
}
