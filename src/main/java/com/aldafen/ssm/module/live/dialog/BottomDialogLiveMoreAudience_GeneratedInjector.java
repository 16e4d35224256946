package com.aldafen.ssm.module.live.dialog;

/**
 * Takes the BottomDialogLiveMoreAudience instance whose dependencies are to be injected.
 */
public interface BottomDialogLiveMoreAudience_GeneratedInjector {
  void injectBottomDialogLiveMoreAudience(BottomDialogLiveMoreAudience bottomDialogLiveMoreAudience);
}
