/*
 * Declares one method that takes a MyVideoImageCollectionManageActivity instance to inject its
 * dependencies.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage;

public interface MyVideoImageCollectionManageActivity_GeneratedInjector {
  void injectMyVideoImageCollectionManageActivity(
      MyVideoImageCollectionManageActivity myVideoImageCollectionManageActivity);
}
