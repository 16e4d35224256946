/*
 * Forwards each emitted String to an optional callback, and drops values when the callback is
 * null.
 */
package com.aldafen.ssm.module.share.main.my.vm

import kotlinx.coroutines.flow.FlowCollector

class DeleteShareInfoWorkCallbackCollector(private val callback:((String)->Unit)?) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback?.invoke(value)
    }

}
