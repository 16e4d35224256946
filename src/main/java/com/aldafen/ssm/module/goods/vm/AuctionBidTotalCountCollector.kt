/*
 * Forwards each emitted bid total to the callback, with null delivered as 0.
 */
package com.aldafen.ssm.module.goods.vm

import kotlinx.coroutines.flow.FlowCollector

internal class AuctionBidTotalCountCollector<T>(
    private val callback: (Int) -> Unit,
) : FlowCollector<Int?> {

    override suspend fun emit(value: Int?) {
        callback(value ?: 0)
    }
}
