/*
 * Declares the one method that fills SharePayActivity's injected members.
 */
package com.aldafen.ssm.module.share.main.pay;

public interface SharePayActivity_GeneratedInjector {
  void injectSharePayActivity(SharePayActivity sharePayActivity);
}
