/*
 * Declares one method that takes a VideoImageCollectionFragment to inject its dependencies.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage;

public interface VideoImageCollectionFragment_GeneratedInjector {
  void injectVideoImageCollectionFragment(VideoImageCollectionFragment videoImageCollectionFragment);
}
