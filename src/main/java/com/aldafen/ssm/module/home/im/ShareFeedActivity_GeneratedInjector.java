/*
 * Interface the Hilt component implements to inject ShareFeedActivity's members.
 */
package com.aldafen.ssm.module.home.im;

public interface ShareFeedActivity_GeneratedInjector {
  void injectShareFeedActivity(ShareFeedActivity shareFeedActivity);
}
