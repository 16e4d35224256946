/*
 * Hands each emitted DutchDetailLoopResp unchanged to the callback given at construction, and
 * keeps no state of its own.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.module.goods.net.bean.DutchDetailLoopResp

import kotlinx.coroutines.flow.FlowCollector

internal class DutchDetailCollector<T>(
    private val callback: (DutchDetailLoopResp) -> Unit,
) : FlowCollector<DutchDetailLoopResp> {

    override suspend fun emit(resp: DutchDetailLoopResp) {
        callback(resp)
    }
}
