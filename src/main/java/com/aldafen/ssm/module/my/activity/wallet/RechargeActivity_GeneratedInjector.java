/*
 * Declares one method that takes a RechargeActivity to inject its dependencies.
 */
package com.aldafen.ssm.module.my.activity.wallet;

public interface RechargeActivity_GeneratedInjector {
  void injectRechargeActivity(RechargeActivity rechargeActivity);
}
