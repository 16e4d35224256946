/*
 * Declares one method that takes a MyVideoImageReeditedActivity instance to inject its
 * dependencies.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage;

public interface MyVideoImageReeditedActivity_GeneratedInjector {
  void injectMyVideoImageReeditedActivity(
      MyVideoImageReeditedActivity myVideoImageReeditedActivity);
}
