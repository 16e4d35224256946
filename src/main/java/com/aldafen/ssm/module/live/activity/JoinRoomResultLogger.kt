/*
 * Debug-logs a chat room join result with the room number and chat room id.
 */
package com.aldafen.ssm.module.live.activity

import com.blankj.utilcode.util.LogUtils

/**
 * 加入聊天室结果日志
 */
internal class JoinRoomResultLogger(
    private val audience: LiveRoomFragmentV2Audience
) : (Int) -> Unit {
    override fun invoke(responseCode: Int) {
        // Only -1 is reported as failure; any other code reads as success.
        LogUtils.d("joinRoom---roomNum=${audience.roomNum}, chatRoomId=${audience.chatRoomId}, 加入聊天室结果 code=$responseCode ：${if (responseCode == -1) "失败" else "成功"}")
    }
}
