/*
 * Action that finishes the audience fragment's room, passing the value 1.
 */
package com.aldafen.ssm.module.live.activity

/**
 * 结束房间
 */
internal class FinishRoomAction(private val audience: LiveRoomFragmentV2Audience) : () -> Unit {
    override fun invoke() {
        audience.finishRoom(1)
    }
}
