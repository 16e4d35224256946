package com.aldafen.ssm.module.live.dialog;

/**
 * Takes the BottomDialogLiveFilter instance whose dependencies are to be injected.
 */
public interface BottomDialogLiveFilter_GeneratedInjector {
  void injectBottomDialogLiveFilter(BottomDialogLiveFilter bottomDialogLiveFilter);
}
