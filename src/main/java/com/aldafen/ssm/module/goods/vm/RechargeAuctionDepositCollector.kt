/*
 * Forwards each PayGoodsResp from the deposit-recharge flow to the supplied callback, one call per
 * emitted value.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.module.goods.net.bean.PayGoodsResp

import kotlinx.coroutines.flow.FlowCollector

internal class RechargeAuctionDepositCollector(private val callback: (PayGoodsResp) -> Unit) :
    FlowCollector<PayGoodsResp> {
    override suspend fun emit(value: PayGoodsResp) {
        callback(value)
    }
}
