/*
 * Declares one hook that takes a BottomDialogGoodsReviewList instance for injection.
 */
package com.aldafen.ssm.module.goods.dialog;

public interface BottomDialogGoodsReviewList_GeneratedInjector {
  void injectBottomDialogGoodsReviewList(
      BottomDialogGoodsReviewList bottomDialogGoodsReviewList);
}
