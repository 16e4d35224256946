/*
 * Flow collector that ignores each emitted value and only runs the callback.
 */
package com.aldafen.ssm.module.ugsc.vm

import kotlinx.coroutines.flow.FlowCollector

internal class DelCommentCollector<T>(val callback: () -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        callback()
    }

}
