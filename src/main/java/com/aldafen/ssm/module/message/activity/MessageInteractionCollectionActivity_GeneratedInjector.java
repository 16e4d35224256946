/*
 * Declares the single entry point for injecting members into a
 * MessageInteractionCollectionActivity instance.
 */
package com.aldafen.ssm.module.message.activity;

public interface MessageInteractionCollectionActivity_GeneratedInjector {
  void injectMessageInteractionCollectionActivity(
      MessageInteractionCollectionActivity messageCollectionActivity);
}
