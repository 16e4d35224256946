package com.aldafen.ssm.module.live.vm

import kotlinx.coroutines.flow.FlowCollector

class LivePromotionExplainCollector(private val callback: (Boolean) -> Unit) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Runs on the collector's context; the callback must not assume the main thread.
        callback.invoke(value)
    }
}
