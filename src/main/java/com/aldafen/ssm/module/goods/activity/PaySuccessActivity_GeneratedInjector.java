/*
 * Single-method contract for injecting dependencies into a PaySuccessActivity instance.
 */
package com.aldafen.ssm.module.goods.activity;

public interface PaySuccessActivity_GeneratedInjector {
  void injectPaySuccessActivity(PaySuccessActivity activity);
}
