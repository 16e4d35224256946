package com.aldafen.ssm.common.ui.dialog;

/**
 * Entry point through which the injected fields of BottomDialogRecharge are filled.
 */
public interface BottomDialogRecharge_GeneratedInjector {
  void injectBottomDialogRecharge(BottomDialogRecharge bottomDialogRecharge);
}
