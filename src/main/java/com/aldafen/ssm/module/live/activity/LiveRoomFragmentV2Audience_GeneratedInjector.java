/*
 * Declares one method that receives a LiveRoomFragmentV2Audience instance for injection.
 */
package com.aldafen.ssm.module.live.activity;

public interface LiveRoomFragmentV2Audience_GeneratedInjector {
  void injectLiveRoomFragmentV2Audience(LiveRoomFragmentV2Audience liveRoomFragmentV2Audience);
}
