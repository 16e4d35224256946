/*
 * Declares one method that takes a MyVideoImageReeditedFragment instance to inject its
 * dependencies.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage;

public interface MyVideoImageReeditedFragment_GeneratedInjector {
  void injectMyVideoImageReeditedFragment(
      MyVideoImageReeditedFragment myVideoImageReeditedFragment);
}
