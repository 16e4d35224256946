/*
 * Forwards each Long emitted by a flow straight to the callback supplied at construction, in
 * emission order.
 */
package com.aldafen.ssm.module.live.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * ServerTimeCollector
 *
 * ServerTime 接收流程收集器，用于接收并回调ServerTime的状态
 */
internal class ServerTimeCollector(private val callback: (Long) -> Unit): FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        // 传递流发来的数据
        callback(value)
    }
}
