/*
 * Declares a single hook that receives a GoodsInteractQuestionListFragment instance for injection.
 */
package com.aldafen.ssm.module.goods.fragment;

public interface GoodsInteractQuestionListFragment_GeneratedInjector {
  void injectGoodsInteractQuestionListFragment(
      GoodsInteractQuestionListFragment goodsInteractQuestionListFragment);
}
