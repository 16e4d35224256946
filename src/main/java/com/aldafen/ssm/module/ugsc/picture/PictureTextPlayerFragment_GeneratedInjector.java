/*
 * Declares the one method that injects members into a PictureTextPlayerFragment.
 */
package com.aldafen.ssm.module.ugsc.picture;

public interface PictureTextPlayerFragment_GeneratedInjector {
  void injectPictureTextPlayerFragment(PictureTextPlayerFragment pictureTextPlayerFragment);
}
