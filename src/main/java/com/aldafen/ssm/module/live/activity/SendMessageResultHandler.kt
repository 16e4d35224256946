/*
 * Reacts to a chat send result code in one of three ways: it clears the input, leaves the send
 * button as it is, or cancels the held job and re-enables the button.
 */
package com.aldafen.ssm.module.live.activity

import com.aldafen.ssm.common.helper.ResponseCodeEnum
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * 发送消息结果处理器
 */
internal class SendMessageResultHandler(
    private val audience: LiveRoomFragmentV2Audience,
    private val jobRef: Ref.ObjectRef<Job?>
) : (Int) -> Unit {
    override fun invoke(responseCode: Int) {
        when (responseCode) {
            ResponseCodeEnum.SUCCESS.code -> {
                audience.roomContentBinding.liveRoomChat
                    .etBottomMsg.setText("")
            }

            ResponseCodeEnum.LIVE_MESSAGE_WAIT.code -> {
                // LIVE_MESSAGE_WAIT 不恢复按钮，等待 4.5 秒 delay 自动处理
            }

            else -> {
                // Any other code cancels the job in jobRef, if one is set, and restores the send
                // button at once.
                jobRef.element?.cancel()
                audience.roomContentBinding.liveRoomChat
                    .btnMsgSend.isEnabled = true
            }
        }
    }
}
