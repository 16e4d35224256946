package com.aldafen.ssm.module.live.fragment;

/**
 * Takes the DialogOnlineUserItemFragment instance whose dependencies are to be injected.
 */
public interface DialogOnlineUserItemFragment_GeneratedInjector {
  void injectDialogOnlineUserItemFragment(DialogOnlineUserItemFragment dialogOnlineUserItemFragment);
}
