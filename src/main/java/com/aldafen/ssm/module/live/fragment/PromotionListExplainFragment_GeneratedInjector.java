package com.aldafen.ssm.module.live.fragment;

/**
 * Takes the PromotionListExplainFragment instance whose dependencies are to be injected.
 */
public interface PromotionListExplainFragment_GeneratedInjector {
  void injectPromotionListExplainFragment(PromotionListExplainFragment promotionListExplainFragment);
}
