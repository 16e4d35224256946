/*
 * Appends a batch of room history messages to the audience fragment's chat list, inside a
 * coroutine on its lifecycle scope.
 */
package com.aldafen.ssm.module.live.activity

import androidx.lifecycle.lifecycleScope
import com.aldafen.ssm.module.live.bean.resp.LiveRoomHistoryMsgResponse
import kotlinx.coroutines.launch

/**
 * 加入房间历史消息处理器
 */
internal class JoinRoomHistoryHandler(
    private val audience: LiveRoomFragmentV2Audience
) : (List<LiveRoomHistoryMsgResponse>) -> Unit {
    override fun invoke(it: List<LiveRoomHistoryMsgResponse>) {
        // Work launched in lifecycleScope is cancelled when that lifecycle is destroyed. Example:
        // input [A, B, C] is appended as C, B, A.
        audience.lifecycleScope.launch {
            // 按反序追加历史消息
            it.reversed().forEach { response ->
                audience.appendMessageToList(response.toChatMessage())
            }
        }
    }
}
