/*
 * Declares one method that receives a LiveRoomFragmentV2AudienceContainer instance for field
 * injection.
 */
package com.aldafen.ssm.module.live.activity;

public interface LiveRoomFragmentV2AudienceContainer_GeneratedInjector {
  void injectLiveRoomFragmentV2AudienceContainer(
      LiveRoomFragmentV2AudienceContainer liveRoomFragmentV2Container);
}
