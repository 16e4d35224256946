/*
 * Single-method contract for injecting dependencies into a MerchantsHomeActivity instance.
 */
package com.aldafen.ssm.module.goods.activity;

public interface MerchantsHomeActivity_GeneratedInjector {
  void injectMerchantsHomeActivity(MerchantsHomeActivity activity);
}
