package com.aldafen.ssm.module.live.dialog;

/**
 * Takes the BottomDialogLiveMoreHost instance whose dependencies are to be injected.
 */
public interface BottomDialogLiveMoreHost_GeneratedInjector {
  void injectBottomDialogLiveMoreHost(BottomDialogLiveMoreHost bottomDialogLiveMoreHost);
}
