package com.aldafen.ssm.module.live.dialog;

/**
 * Takes the BottomDialogLiveCategorySelect instance whose dependencies are to be injected.
 */
public interface BottomDialogLiveCategorySelect_GeneratedInjector {
  void injectBottomDialogLiveCategorySelect(BottomDialogLiveCategorySelect bottomDialogLiveCategorySelect);
}
