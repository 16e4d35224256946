/*
 * Declares one hook that takes a BottomDialogGoodsBidHistory instance for injection.
 */
package com.aldafen.ssm.module.goods.dialog;

public interface BottomDialogGoodsBidHistory_GeneratedInjector {
  void injectBottomDialogGoodsBidHistory(BottomDialogGoodsBidHistory bottomDialogGoodsBidHistory);
}
