/*
 * Passes the show flag straight to the audience fragment's online user dialog method.
 */
package com.aldafen.ssm.module.live.activity

/**
 * 在线用户弹窗开关
 */
internal class OnlineUserDialogToggle(private val audience: LiveRoomFragmentV2Audience) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        audience.showOnlineUserDialog(show)
    }
}
