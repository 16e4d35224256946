/*
 * Declares one method that receives a LiveRoomFragmentV2Host instance for injection.
 */
package com.aldafen.ssm.module.live.activity;

public interface LiveRoomFragmentV2Host_GeneratedInjector {
  void injectLiveRoomFragmentV2Host(LiveRoomFragmentV2Host liveRoomFragmentV2Host);
}
