package com.aldafen.ssm.module.goods.vm

import kotlinx.coroutines.flow.FlowCollector

// Flow收集器，用于处理回调
class UserAddressCallbackCollector(
    private val callback: () -> Unit
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // The value is ignored; the callback runs once per emitted item.
        callback()
    }
}
