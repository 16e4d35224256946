package com.aldafen.ssm.module.live.dialog;

/**
 * Takes the BottomDialogLiveModeSelect instance whose dependencies are to be injected.
 */
public interface BottomDialogLiveModeSelect_GeneratedInjector {
  void injectBottomDialogLiveModeSelect(BottomDialogLiveModeSelect bottomDialogLiveModeSelect);
}
