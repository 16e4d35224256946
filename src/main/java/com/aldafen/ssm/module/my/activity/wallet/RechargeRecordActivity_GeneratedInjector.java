/*
 * Declares one method that takes a RechargeRecordActivity to inject its dependencies.
 */
package com.aldafen.ssm.module.my.activity.wallet;

public interface RechargeRecordActivity_GeneratedInjector {
  void injectRechargeRecordActivity(RechargeRecordActivity rechargeRecordActivity);
}
