package com.aldafen.ssm.module.live.dialog;

/**
 * Takes the BottomDialogLivePromotionSelect instance whose dependencies are to be injected.
 */
public interface BottomDialogLivePromotionSelect_GeneratedInjector {
  void injectBottomDialogLivePromotionSelect(BottomDialogLivePromotionSelect bottomDialogLivePromotionSelect);
}
