/*
 * Declares one hook that takes a BottomDialogGoodsLogisticsTime instance for injection.
 */
package com.aldafen.ssm.module.goods.dialog;

public interface BottomDialogGoodsLogisticsTime_GeneratedInjector {
  void injectBottomDialogGoodsLogisticsTime(
      BottomDialogGoodsLogisticsTime bottomDialogGoodsLogisticsTime);
}
