package com.aldafen.ssm.module.live.dialog;

/**
 * Takes the BottomDialogLivePromotionExplain instance whose dependencies are to be injected.
 */
public interface BottomDialogLivePromotionExplain_GeneratedInjector {
  void injectBottomDialogLivePromotionExplain(BottomDialogLivePromotionExplain bottomDialogLivePromotionExplain);
}
