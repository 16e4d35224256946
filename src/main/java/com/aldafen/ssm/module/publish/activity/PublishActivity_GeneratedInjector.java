package com.aldafen.ssm.module.publish.activity;

/**
 * The Hilt component implements this to fill the activity's injected fields.
 */
public interface PublishActivity_GeneratedInjector {
  void injectPublishActivity(PublishActivity publishActivity);
}
