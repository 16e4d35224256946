/*
 * Hands each emitted BuyCultureVideoResponse unchanged to the callback, synchronously inside emit,
 * so collection waits for the callback and keeps emission order.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.BuyCultureVideoResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow 收集
 */
internal class AlreadyBuyCollector(
    private val callback: (BuyCultureVideoResponse) -> Unit
) : FlowCollector<BuyCultureVideoResponse> {
    override suspend fun emit(value: BuyCultureVideoResponse) {
        callback.invoke(value)
    }
}
