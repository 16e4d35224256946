/*
 * Forwards every InteractUsers value emitted by a flow straight to a callback, with no filtering
 * or transformation applied.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.module.ugsc.net.bean.video.InteractUsers
import kotlinx.coroutines.flow.FlowCollector

class InteractUsersCollector(private val callback : (InteractUsers)->Unit) : FlowCollector<InteractUsers>{
    override suspend fun emit(value: InteractUsers) {
        callback.invoke(value)
    }
}
