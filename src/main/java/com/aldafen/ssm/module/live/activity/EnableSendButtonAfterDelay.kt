/*
 * Suspends for 4.5 seconds, then re-enables the chat send button; if the coroutine is cancelled
 * first, the button is left as it is.
 */
package com.aldafen.ssm.module.live.activity

import kotlinx.coroutines.delay

internal suspend fun enableSendButtonAfterDelay(audience: LiveRoomFragmentV2Audience) {
    delay(4500)
    audience.roomContentBinding.liveRoomChat.btnMsgSend.isEnabled = true
}
