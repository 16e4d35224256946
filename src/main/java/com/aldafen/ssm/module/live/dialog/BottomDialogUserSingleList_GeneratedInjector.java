package com.aldafen.ssm.module.live.dialog;

/**
 * Takes the BottomDialogUserSingleList instance whose dependencies are to be injected.
 */
public interface BottomDialogUserSingleList_GeneratedInjector {
  void injectBottomDialogUserSingleList(BottomDialogUserSingleList bottomDialogUserSingleList);
}
