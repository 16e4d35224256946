package com.aldafen.ssm.module.live.dialog;

/**
 * Takes the BottomDialogLiveBeauty instance whose dependencies are to be injected.
 */
public interface BottomDialogLiveBeauty_GeneratedInjector {
  void injectBottomDialogLiveBeauty(BottomDialogLiveBeauty bottomDialogLiveBeauty);
}
