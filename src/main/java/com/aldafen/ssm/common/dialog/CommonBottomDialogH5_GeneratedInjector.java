/*
 * Declares the injection hook through which CommonBottomDialogH5 receives its dependencies.
 */
package com.aldafen.ssm.common.dialog;

public interface CommonBottomDialogH5_GeneratedInjector {
  void injectCommonBottomDialogH5(CommonBottomDialogH5 commonBottomDialogH5);
}
