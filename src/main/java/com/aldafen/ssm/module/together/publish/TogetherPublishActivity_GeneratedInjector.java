/*
 * Declares the entry point that receives a TogetherPublishActivity for field injection.
 */
package com.aldafen.ssm.module.together.publish;

public interface TogetherPublishActivity_GeneratedInjector {
  void injectTogetherPublishActivity(TogetherPublishActivity togetherPublishActivity);
}
