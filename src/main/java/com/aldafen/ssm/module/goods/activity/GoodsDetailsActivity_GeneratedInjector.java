/*
 * Single-method contract for injecting dependencies into a GoodsDetailsActivity instance.
 */
package com.aldafen.ssm.module.goods.activity;

public interface GoodsDetailsActivity_GeneratedInjector {
  void injectGoodsDetailsActivity(GoodsDetailsActivity activity);
}
