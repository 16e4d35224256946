/*
 * Single-method contract for injecting dependencies into a TraditionalCultureTabEditActivity
 * instance.
 */
package com.aldafen.ssm.module.goods.activity;

public interface TraditionalCultureTabEditActivity_GeneratedInjector {
  void injectTraditionalCultureTabEditActivity(TraditionalCultureTabEditActivity activity);
}
