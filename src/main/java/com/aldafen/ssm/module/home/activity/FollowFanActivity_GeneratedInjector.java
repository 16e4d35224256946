/*
 * Declares one method that takes a FollowFanActivity instance for injection.
 */
package com.aldafen.ssm.module.home.activity;

public interface FollowFanActivity_GeneratedInjector {
  void injectFollowFanActivity(FollowFanActivity followFanActivity);
}
