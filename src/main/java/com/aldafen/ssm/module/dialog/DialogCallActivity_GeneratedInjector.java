/*
 * Single-method contract for injecting dependencies into a DialogCallActivity instance.
 */
package com.aldafen.ssm.module.dialog;

public interface DialogCallActivity_GeneratedInjector {
  void injectDialogCallActivity(DialogCallActivity activity);
}
