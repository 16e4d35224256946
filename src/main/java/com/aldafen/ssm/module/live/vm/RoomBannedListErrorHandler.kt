/*
 * Reports a failure in a flow of user lists by showing a toast.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.live.bean.LiveUserInfo
import kotlinx.coroutines.flow.FlowCollector

class RoomBannedListErrorHandler{
    fun handle(
        collector: FlowCollector<ArrayList<LiveUserInfo>>,
        e: Throwable
    ) {
        // A null message falls back to an empty string for the toast.
        toastBlack(e.message ?: "")
    }


}
