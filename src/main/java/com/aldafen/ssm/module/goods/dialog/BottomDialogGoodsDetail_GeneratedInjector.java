/*
 * Declares one hook that takes a BottomDialogGoodsDetail instance for injection.
 */
package com.aldafen.ssm.module.goods.dialog;

public interface BottomDialogGoodsDetail_GeneratedInjector {
  void injectBottomDialogGoodsDetail(BottomDialogGoodsDetail bottomDialogGoodsDetail);
}
