/*
 * Runnable that opens the soft keyboard for the chat input field, using the audience fragment's
 * activity.
 */
package com.aldafen.ssm.module.live.activity

import com.aldafen.ssm.base.utils.KeyBoardUtils

/**
 * 打开聊天键盘
 */
internal class OpenChatKeyboardRunnable(private val audience: LiveRoomFragmentV2Audience) : Runnable {
    override fun run() {
        KeyBoardUtils.openKeybord(
            audience.activity,
            audience.roomContentBinding.liveRoomChat.etBottomMsg
        )
    }
}
