/*
 * Declares one method that takes a BankCardActivity to inject its dependencies.
 */
package com.aldafen.ssm.module.my.activity.wallet.bank;

public interface BankCardActivity_GeneratedInjector {
  void injectBankCardActivity(BankCardActivity bankCardActivity);
}
