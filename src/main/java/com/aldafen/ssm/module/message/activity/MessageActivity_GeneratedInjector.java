/*
 * Declares the single entry point for injecting members into a MessageActivity.
 */
package com.aldafen.ssm.module.message.activity;

public interface MessageActivity_GeneratedInjector {
  void injectMessageActivity(MessageActivity messagingActivity);
}
