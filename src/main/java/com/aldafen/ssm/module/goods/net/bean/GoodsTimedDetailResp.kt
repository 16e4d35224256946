/*
 * Holds a timed offer's current and next price, stock count and status code, and offers status
 * checks and price strings made through formatPrice.
 */
package com.aldafen.ssm.module.goods.net.bean

import com.aldafen.ssm.common.utils.formatPrice

/**
 * @description :商品 -
 */
data class GoodsTimedDetailResp(
    val price: Double,
    val currRuleDesc: String,
    val currNum: Int,
    val inventory: Int,
    val newStatus: Int,
    val nextPrice: Double
) {
    // 还未开始 0， 进行中 1，已结束 2
    fun isWait() = newStatus == 0
    fun isIng() = newStatus == 1
    fun isEnded() = newStatus == 2
    /**
     * Both price strings are formatted again on every read, not cached.
     */
    val priceStr: String
        get() = formatPrice(price)

    val priceNextStr: String
        get() = formatPrice(nextPrice)

}
