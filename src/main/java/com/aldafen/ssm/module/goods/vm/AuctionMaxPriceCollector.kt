/*
 * Passes every GoodsAuctionMaxPriceResp from the max-price flow to the callback as it arrives;
 * nothing is stored or transformed.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionMaxPriceResp

import kotlinx.coroutines.flow.FlowCollector

internal class AuctionMaxPriceCollector(private val callback: (GoodsAuctionMaxPriceResp) -> Unit) :
    FlowCollector<GoodsAuctionMaxPriceResp> {
    override suspend fun emit(value: GoodsAuctionMaxPriceResp) {
        callback(value)
    }
}
