/*
 * Declares the single entry point for injecting members into a MessageTradeCollectionActivity.
 */
package com.aldafen.ssm.module.message.activity;

public interface MessageTradeCollectionActivity_GeneratedInjector {
  void injectMessageTradeCollectionActivity(MessageTradeCollectionActivity messageCollectionActivity);
}
