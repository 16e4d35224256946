/*
 * Forwards each emitted string to an optional callback; when the callback is null, emissions are
 * simply dropped.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import kotlinx.coroutines.flow.FlowCollector

class DeleteShareInfoCollector(private val callback: ((String) -> Unit)?) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback?.invoke(value)
    }
}
