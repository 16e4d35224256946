/*
 * Declares one method that takes a PublishHistoryActivity and returns nothing.
 */
package com.aldafen.ssm.module.ugsc.activity;

public interface PublishHistoryActivity_GeneratedInjector {
  void injectPublishHistoryActivity(PublishHistoryActivity publishHistoryActivity);
}
