/*
 * Declares one method that takes a MyVideoImageCollectionEditActivity instance to inject its
 * dependencies.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage;

public interface MyVideoImageCollectionEditActivity_GeneratedInjector {
  void injectMyVideoImageCollectionEditActivity(
      MyVideoImageCollectionEditActivity myVideoImageCollectionEditActivity);
}
