/*
 * Declares one method that receives a LiveRoomActivityV2Hoster instance for injection.
 */
package com.aldafen.ssm.module.live.activity;

public interface LiveRoomActivityV2Hoster_GeneratedInjector {
  void injectLiveRoomActivityV2Hoster(LiveRoomActivityV2Hoster liveRoomActivityV2Hoster);
}
