/*
 * Declares the single entry point for injecting members into a MessageCollectionActivity.
 */
package com.aldafen.ssm.module.message.activity;

public interface MessageCollectionActivity_GeneratedInjector {
  void injectMessageCollectionActivity(MessageCollectionActivity messageCollectionActivity);
}
