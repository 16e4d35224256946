/*
 * Recharge offer: price, coin amount and goods id, all as strings.
 */
package com.aldafen.ssm.common.bean

data class LiveRechargeResponse(
    val price: String,
    val ssmCoin: String,
    val goodsId: String
)
