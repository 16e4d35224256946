/*
 * Turns each emitted StartLiveResponse into a call to a callback that takes no arguments. The
 * caller learns only that a value arrived, not its content.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.module.live.bean.resp.StartLiveResponse
import kotlinx.coroutines.flow.FlowCollector

class SendGiftCollector<T>(private val callback: () -> Unit):FlowCollector<StartLiveResponse> {
    override suspend fun emit(value: StartLiveResponse) {
        callback.invoke()
    }
}
