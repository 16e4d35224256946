/*
 * Runs the callback once for each emitted value, whatever the value is, null included.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

class DelCommentCollector(private val callback: () -> Unit) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        callback.invoke()
    }
}
