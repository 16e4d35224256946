/*
 * Declares one method that takes a WithdrawActivity to inject its dependencies.
 */
package com.aldafen.ssm.module.my.activity.wallet;

public interface WithdrawActivity_GeneratedInjector {
  void injectWithdrawActivity(WithdrawActivity withdrawActivity);
}
