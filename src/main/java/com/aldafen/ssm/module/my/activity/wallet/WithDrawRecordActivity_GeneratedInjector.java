/*
 * Declares one method that takes a WithDrawRecordActivity to inject its dependencies.
 */
package com.aldafen.ssm.module.my.activity.wallet;

public interface WithDrawRecordActivity_GeneratedInjector {
  void injectWithDrawRecordActivity(WithDrawRecordActivity withDrawRecordActivity);
}
