/*
 * Declares a single hook that receives a GoodsActivityDetailItemFragment instance for injection.
 */
package com.aldafen.ssm.module.goods.fragment;

public interface GoodsActivityDetailItemFragment_GeneratedInjector {
  void injectGoodsActivityDetailItemFragment(
      GoodsActivityDetailItemFragment goodsActivityDetailItemFragment);
}
