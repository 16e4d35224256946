/*
 * Declares one method that takes a MyWalletActivity to inject its dependencies.
 */
package com.aldafen.ssm.module.my.activity.wallet;

public interface MyWalletActivity_GeneratedInjector {
  void injectMyWalletActivity(MyWalletActivity myWalletActivity);
}
