/*
 * Forwards each StartLiveResponseV2 emitted by a flow to the callback supplied at construction,
 * unchanged and in emission order, inside the collecting coroutine.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.module.live.bean.resp.StartLiveResponseV2

import kotlinx.coroutines.flow.FlowCollector

/**
 * StartLiveCollector
 *
 * StartLive 接收流程收集器，用于接收并回调StartLive的状态
 */
internal class StartLiveCollector(private val callback: (StartLiveResponseV2) -> Unit): FlowCollector<StartLiveResponseV2> {
    override suspend fun emit(value: StartLiveResponseV2) {
        // 传递流发来的数据
        callback(value)
    }
}
