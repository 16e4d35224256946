/*
 * Declares the single entry point for injecting members into a MessageCustomerMessageActivity.
 */
package com.aldafen.ssm.module.message.activity;

public interface MessageCustomerMessageActivity_GeneratedInjector {
  void injectMessageCustomerMessageActivity(MessageCustomerMessageActivity messagingActivity);
}
