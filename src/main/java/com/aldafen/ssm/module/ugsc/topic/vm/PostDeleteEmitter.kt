/*
 * Calls the callback once per emitted string, ignoring its content.
 */
package com.aldafen.ssm.module.ugsc.topic.vm

import kotlinx.coroutines.flow.FlowCollector

internal class PostDeleteEmitter(private val callback: () -> Unit) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        callback.invoke()
    }

}
