/*
 * Declares one method that receives a LiveEndActivity instance for injection.
 */
package com.aldafen.ssm.module.live.activity;

public interface LiveEndActivity_GeneratedInjector {
  void injectLiveEndActivity(LiveEndActivity liveEndActivity);
}
