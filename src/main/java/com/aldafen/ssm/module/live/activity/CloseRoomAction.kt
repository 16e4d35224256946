/*
 * Leaves the live room: it drops queued handler messages of one type, opens the end-of-live screen
 * with the record id as a string, and finishes the activity.
 */
package com.aldafen.ssm.module.live.activity

import com.aldafen.ssm.base.utils.aRouterJump

internal class CloseRoomAction(
    private val host: LiveRoomFragmentV2Host,
) : () -> Unit {

    override fun invoke() {
        host.handler.removeMessages(10002)
        aRouterJump("/module_live/EndLiveActivity", "key", host.liveRecordDetailId.toString())
        host.activity?.finish()
    }
}
