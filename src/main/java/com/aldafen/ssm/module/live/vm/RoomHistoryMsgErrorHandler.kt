/*
 * Handles a failure in a flow of history message lists by toasting the throwable's message. It
 * shows an empty string when there is no message.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.live.bean.resp.LiveRoomHistoryMsgResponse
import kotlinx.coroutines.flow.FlowCollector

class RoomHistoryMsgErrorHandler {
    fun handle(
        collector: FlowCollector<ArrayList<LiveRoomHistoryMsgResponse>>,
        e: Throwable
    ) {
        toastBlack(e.message ?: "")
    }
}
