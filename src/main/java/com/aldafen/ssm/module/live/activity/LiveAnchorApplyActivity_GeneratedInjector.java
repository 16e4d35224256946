/*
 * Declares one method that receives a LiveAnchorApplyActivity instance for injection.
 */
package com.aldafen.ssm.module.live.activity;

public interface LiveAnchorApplyActivity_GeneratedInjector {
  void injectLiveAnchorApplyActivity(LiveAnchorApplyActivity liveAnchorApplyActivity);
}
