/*
 * Declares one hook that takes a BottomDialogGoodsH5 instance for injection.
 */
package com.aldafen.ssm.module.goods.dialog;

public interface BottomDialogGoodsH5_GeneratedInjector {
  void injectBottomDialogGoodsH5(BottomDialogGoodsH5 bottomDialogGoodsH5);
}
