/*
 * Single-method contract for injecting dependencies into a GoodsQuestionActivity instance.
 */
package com.aldafen.ssm.module.goods.activity;

public interface GoodsQuestionActivity_GeneratedInjector {
  void injectGoodsQuestionActivity(GoodsQuestionActivity activity);
}
