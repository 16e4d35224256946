/*
 * Passes each auction deposit data response from the flow unchanged to the callback given at
 * construction.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionDepositDataResp

import kotlinx.coroutines.flow.FlowCollector

internal class UserAuctionDepositDataCollector(
    private val callback: (GoodsAuctionDepositDataResp) -> Unit
) : FlowCollector<GoodsAuctionDepositDataResp> {
    override suspend fun emit(value: GoodsAuctionDepositDataResp) {
        callback.invoke(value)
    }
}
