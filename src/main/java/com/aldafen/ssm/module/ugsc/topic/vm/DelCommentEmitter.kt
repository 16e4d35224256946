/*
 * Collects a flow by running the callback once for every emitted value, without reading the value.
 */
package com.aldafen.ssm.module.ugsc.topic.vm

import kotlinx.coroutines.flow.FlowCollector

internal class DelCommentEmitter(private val callback: () -> Unit) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        callback.invoke()
    }

}
