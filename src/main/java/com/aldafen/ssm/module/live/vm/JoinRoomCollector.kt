/*
 * Hands each join-room response emitted by a flow to the callback, on the collecting coroutine's
 * own dispatcher.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.module.live.bean.resp.JoinLiveResponse

import kotlinx.coroutines.flow.FlowCollector

class JoinRoomCollector(private val callback: (JoinLiveResponse) -> Unit) : FlowCollector<JoinLiveResponse> {
    override suspend fun emit(value: JoinLiveResponse) {
        callback.invoke(value)
    }
}
