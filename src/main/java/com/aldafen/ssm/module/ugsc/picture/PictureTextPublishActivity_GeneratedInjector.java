/*
 * Declares the one method that injects members into a PictureTextPublishActivity.
 */
package com.aldafen.ssm.module.ugsc.picture;

public interface PictureTextPublishActivity_GeneratedInjector {
  void injectPictureTextPublishActivity(PictureTextPublishActivity pictureTextPublishActivity);
}
