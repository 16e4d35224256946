/*
 * Collector that logs a fixed marker at error level for each CreateOrderRes, then passes that same
 * result to the callback.
 */
package com.aldafen.ssm.module.home.vm

import android.util.Log
import com.aldafen.ssm.common.pay.CreateOrderRes
import kotlinx.coroutines.flow.FlowCollector

class CreateOrderSink(private val callback: (CreateOrderRes) -> Unit) : FlowCollector<CreateOrderRes> {
    override suspend fun emit(value: CreateOrderRes) {
        Log.e("tag", "13collect")
        callback(value)
    }
}
