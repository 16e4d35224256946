/*
 * Declares one hook that takes a GoodsNormalDetailItemFragment instance for injection.
 */
package com.aldafen.ssm.module.goods.fragment;

public interface GoodsNormalDetailItemFragment_GeneratedInjector {
  void injectGoodsNormalDetailItemFragment(
      GoodsNormalDetailItemFragment goodsNormalDetailItemFragment);
}
