/*
 * Forwards emitted history message lists to the callback.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.module.live.bean.resp.LiveRoomHistoryMsgResponse
import kotlinx.coroutines.flow.FlowCollector

class RoomHistoryMsgCollector<T>(private val callback: (list:List<LiveRoomHistoryMsgResponse>) -> Unit):FlowCollector<ArrayList<LiveRoomHistoryMsgResponse>?> {
    override suspend fun emit(value: ArrayList<LiveRoomHistoryMsgResponse>?) {
        // A null emission is dropped silently, so the callback never receives null and may not run
        // at all.
        value?.let {
            callback.invoke(it)
        }
    }
}
