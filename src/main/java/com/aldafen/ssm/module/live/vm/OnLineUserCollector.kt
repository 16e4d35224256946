/*
 * Hands each emitted online-user response to the callback unchanged, in the collecting coroutine's
 * context.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.module.live.bean.resp.LiveOnlineUserResp
import kotlinx.coroutines.flow.FlowCollector

internal class OnLineUserCollector(private val callback: (LiveOnlineUserResp) -> Unit) : FlowCollector<LiveOnlineUserResp> {
    override suspend fun emit(value: LiveOnlineUserResp) {
        callback(value)
    }
}
