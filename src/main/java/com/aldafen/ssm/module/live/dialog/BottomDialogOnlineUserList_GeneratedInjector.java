package com.aldafen.ssm.module.live.dialog;

/**
 * Takes the BottomDialogOnlineUserList instance whose dependencies are to be injected.
 */
public interface BottomDialogOnlineUserList_GeneratedInjector {
  void injectBottomDialogOnlineUserList(BottomDialogOnlineUserList bottomDialogOnlineUserList);
}
