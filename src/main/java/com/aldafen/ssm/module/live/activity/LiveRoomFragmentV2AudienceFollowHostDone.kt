/*
 * Completion for the follow-statistics request that ignores the result.
 */
package com.aldafen.ssm.module.live.activity

object LiveRoomFragmentV2AudienceFollowHostDone : () -> Unit {
    override fun invoke() {}

}
