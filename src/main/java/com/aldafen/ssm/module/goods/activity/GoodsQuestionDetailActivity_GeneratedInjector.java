/*
 * Single-method contract for injecting dependencies into a GoodsQuestionDetailActivity instance.
 */
package com.aldafen.ssm.module.goods.activity;

public interface GoodsQuestionDetailActivity_GeneratedInjector {
  void injectGoodsQuestionDetailActivity(GoodsQuestionDetailActivity activity);
}
