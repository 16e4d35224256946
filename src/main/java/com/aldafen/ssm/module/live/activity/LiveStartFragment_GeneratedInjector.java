/*
 * Declares one method that receives a LiveStartFragment instance for injection.
 */
package com.aldafen.ssm.module.live.activity;

public interface LiveStartFragment_GeneratedInjector {
  void injectLiveStartFragment(LiveStartFragment liveStartFragment);
}
