/*
 * Carries total, goods and express prices, plus prices keyed by string.
 */
package com.aldafen.ssm.module.goods.net.bean

data class OrderPriceResponse(
    val totalPrice: Float,
    val goodsPrice: Float,
    val expressPrice: Float,
    val skuPriceMap: Map<String, Float>
)
