package com.aldafen.ssm.module.live.dialog;

/**
 * Takes the BottomDialogLiveInfoCard instance whose dependencies are to be injected.
 */
public interface BottomDialogLiveInfoCard_GeneratedInjector {
  void injectBottomDialogLiveInfoCard(BottomDialogLiveInfoCard bottomDialogLiveInfoCard);
}
