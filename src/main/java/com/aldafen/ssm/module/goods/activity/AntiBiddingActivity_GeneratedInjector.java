/*
 * Single-method contract for injecting dependencies into an AntiBiddingActivity instance.
 */
package com.aldafen.ssm.module.goods.activity;

public interface AntiBiddingActivity_GeneratedInjector {
  void injectAntiBiddingActivity(AntiBiddingActivity activity);
}
