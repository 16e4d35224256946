/*
 * Declares one method that receives a LiveRoomActivityV2 instance for injection.
 */
package com.aldafen.ssm.module.live.activity;

public interface LiveRoomActivityV2_GeneratedInjector {
  void injectLiveRoomActivityV2(LiveRoomActivityV2 liveRoomActivityV2);
}
