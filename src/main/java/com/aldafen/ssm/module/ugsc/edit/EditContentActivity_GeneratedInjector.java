package com.aldafen.ssm.module.ugsc.edit;

/**
 * Entry point to inject fields and methods in {@link
 * EditContentActivity}.
 */
public interface EditContentActivity_GeneratedInjector {
  /**
   * Fills the injected fields and methods of the given EditContentActivity.
   */
  void injectEditContentActivity(EditContentActivity editContentActivity);
}
