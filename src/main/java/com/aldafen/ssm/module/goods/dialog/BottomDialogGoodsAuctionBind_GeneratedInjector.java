/*
 * Declares one hook that takes a BottomDialogGoodsAuctionBind instance for injection.
 */
package com.aldafen.ssm.module.goods.dialog;

public interface BottomDialogGoodsAuctionBind_GeneratedInjector {
  void injectBottomDialogGoodsAuctionBind(BottomDialogGoodsAuctionBind bottomDialogGoodsAuctionBind);
}
