/*
 * Handles a failure in a flow of user lists by toasting the throwable's message. It falls back to
 * an empty string when the message is null.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.live.bean.LiveUserInfo
import kotlinx.coroutines.flow.FlowCollector

class RoomManagerListErrorHandler{
        fun handle(
            collector: FlowCollector<ArrayList<LiveUserInfo>>,
            e: Throwable
        ) {
            toastBlack(e.message ?: "")
        }


}
