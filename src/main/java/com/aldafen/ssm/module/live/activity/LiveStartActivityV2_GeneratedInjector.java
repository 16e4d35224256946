/*
 * Declares one method that receives a LiveStartActivityV2 instance for injection.
 */
package com.aldafen.ssm.module.live.activity;

public interface LiveStartActivityV2_GeneratedInjector {
  void injectLiveStartActivityV2(LiveStartActivityV2 liveStartActivityV2);
}
