/*
 * Forwards each Boolean the bid-payment flow emits straight to the supplied callback, in arrival
 * order.
 */
package com.aldafen.ssm.module.goods.vm

import kotlinx.coroutines.flow.FlowCollector

internal class AuctionBidPayCollector(private val callback: (Boolean) -> Unit) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        callback(value)
    }
}
