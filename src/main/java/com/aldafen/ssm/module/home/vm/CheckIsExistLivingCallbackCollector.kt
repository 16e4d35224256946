/*
 * Forwards each LiveCheckOutageExit emitted by a flow to the callback, one call per value, running
 * inside the coroutine that collects the flow.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.module.home.net.bean.LiveCheckOutageExit
import kotlinx.coroutines.flow.FlowCollector

private class CheckIsExistLivingCallbackCollector(private val callback: ((LiveCheckOutageExit) -> Unit)) :
    FlowCollector<LiveCheckOutageExit> {
    override suspend fun emit(value: LiveCheckOutageExit) {
        callback.invoke(value)
    }
}
