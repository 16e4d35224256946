/*
 * Declares one method that takes a VideoImageListActivity to inject its dependencies.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage;

public interface VideoImageListActivity_GeneratedInjector {
  void injectVideoImageListActivity(VideoImageListActivity videoImageListActivity);
}
