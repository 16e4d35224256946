/*
 * Declares the method Hilt's component calls to inject a PublishVideoActivity.
 */
package com.aldafen.ssm.module.ugsc.publish;

public interface PublishVideoActivity_GeneratedInjector {
  void injectPublishVideoActivity(PublishVideoActivity publishVideoActivity);
}
