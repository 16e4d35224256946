/*
 * Declares the one method that injects members into a PictureTextListFragment.
 */
package com.aldafen.ssm.module.ugsc.fragment;

public interface PictureTextListFragment_GeneratedInjector {
  void injectPictureTextListFragment(PictureTextListFragment pictureTextListFragment);
}
