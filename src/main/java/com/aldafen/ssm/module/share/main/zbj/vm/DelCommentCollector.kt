/*
 * Runs the callback once per emission and ignores the emitted value, so any element type works.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import kotlinx.coroutines.flow.FlowCollector

class DelCommentCollector<T>(private val callback: () -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        //删除成功
        callback.invoke()
    }
}
