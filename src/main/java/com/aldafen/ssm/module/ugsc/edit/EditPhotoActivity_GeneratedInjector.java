package com.aldafen.ssm.module.ugsc.edit;

/**
 * Entry point to inject fields and methods in {@link
 * EditPhotoActivity}.
 */
public interface EditPhotoActivity_GeneratedInjector {
  /**
   * Fills the injected fields and methods of the given EditPhotoActivity.
   */
  void injectEditPhotoActivity(EditPhotoActivity editPhotoActivity);
}
