/*
 * Declares one method taking a PublishActivity, through which its members get injected.
 */
package com.aldafen.ssm.module.together.publish;

public interface PublishActivity_GeneratedInjector {
  void injectPublishActivity(PublishActivity publishActivity);
}
