/*
 * Forwards each Int emitted by a flow straight to the callback supplied at construction, in
 * emission order.
 */
package com.aldafen.ssm.module.live.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * SendMessageCollector
 *
 * SendMessage 发送流收集器，用于接收并回调SendMessage的状态
 */
internal class SendMessageCollector(private val callback: (Int) -> Unit) : FlowCollector<Int>{
    override suspend fun emit(value: Int) {
        // 传递流发来的数据
        callback(value)
    }
}
