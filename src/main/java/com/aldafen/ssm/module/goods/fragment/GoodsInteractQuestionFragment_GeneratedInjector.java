/*
 * Declares one hook that takes a GoodsInteractQuestionFragment instance for injection.
 */
package com.aldafen.ssm.module.goods.fragment;

public interface GoodsInteractQuestionFragment_GeneratedInjector {
  void injectGoodsInteractQuestionFragment(
      GoodsInteractQuestionFragment goodsInteractQuestionFragment);
}
