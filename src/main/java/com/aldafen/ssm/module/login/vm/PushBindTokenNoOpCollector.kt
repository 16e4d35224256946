/*
 * Accepts and discards every push-bind-token value, whatever its element type.
 */
package com.aldafen.ssm.module.login.vm

import kotlinx.coroutines.flow.FlowCollector

internal object PushBindTokenNoOpCollector : FlowCollector<Any?> {
    override suspend fun emit(it: Any?) {
        // no op
    }
}
