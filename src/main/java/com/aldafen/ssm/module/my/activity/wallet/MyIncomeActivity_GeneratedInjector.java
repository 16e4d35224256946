/*
 * Declares one method that takes a MyIncomeActivity to inject its dependencies.
 */
package com.aldafen.ssm.module.my.activity.wallet;

public interface MyIncomeActivity_GeneratedInjector {
  void injectMyIncomeActivity(MyIncomeActivity myIncomeActivity);
}
