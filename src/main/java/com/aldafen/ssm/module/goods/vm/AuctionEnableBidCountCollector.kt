/*
 * Passes each emitted count to the callback, with null delivered as 0.
 */
package com.aldafen.ssm.module.goods.vm

import kotlinx.coroutines.flow.FlowCollector

internal class AuctionEnableBidCountCollector<T>(
    private val callback: (Int) -> Unit,
) : FlowCollector<Int?> {

    override suspend fun emit(value: Int?) {
        callback(value ?: 0)
    }
}
