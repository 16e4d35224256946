/*
 * One-method interface through which an implementer injects a WithdrawalActivity instance.
 */
package com.aldafen.ssm.module.share.main.crowdfunding;

public interface WithdrawalActivity_GeneratedInjector {
  void injectWithdrawalActivity(WithdrawalActivity withdrawalActivity);
}
