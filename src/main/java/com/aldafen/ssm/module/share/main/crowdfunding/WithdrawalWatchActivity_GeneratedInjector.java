/*
 * One-method interface through which an implementer injects a WithdrawalWatchActivity instance.
 */
package com.aldafen.ssm.module.share.main.crowdfunding;

public interface WithdrawalWatchActivity_GeneratedInjector {
  void injectWithdrawalWatchActivity(WithdrawalWatchActivity withdrawalWatchActivity);
}
