/*
 * Single-method contract for injecting dependencies into a BottomDialogCriticizeComment dialog.
 */
package com.aldafen.ssm.module.criticize.main.dialog;

public interface BottomDialogCriticizeComment_GeneratedInjector {
  void injectBottomDialogCriticizeComment(BottomDialogCriticizeComment dialog);
}
