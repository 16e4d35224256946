/*
 * Declares one method that takes a VideoImageFragment to inject its dependencies.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage;

public interface VideoImageFragment_GeneratedInjector {
  void injectVideoImageFragment(VideoImageFragment videoImageFragment);
}
