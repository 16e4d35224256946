/*
 * Forwards each Boolean emitted by a flow, unchanged and in order, to the callback supplied at
 * construction.
 */
package com.aldafen.ssm.module.live.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * RoomManagerCollector
 *
 * RoomManager 接收流程收集器，用于接收并回调RoomManager的状态
 */
internal class RoomManagerCollector(private val callback: (Boolean) -> Unit): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // 传递流发来的数据
        callback(value)
    }
}
