/*
 * Holds a timed price offer with current and next prices, rule text and a mutable status, plus
 * status checks and formatted prices.
 */
package com.aldafen.ssm.module.goods.net.bean

import com.aldafen.ssm.common.utils.formatPrice

//newStatus: 0 未开始  1 进行中  2 已结束
class TimedDetail(
    val price: Double,
    val currRuleDesc: String,
    val nextPrice: Double,
    var newStatus: Int //状态
) {

    /**
     * Status values outside 0 to 2 match none of the three checks.
     */
    fun isWait(): Boolean {
        return newStatus == 0
    }

    fun isIng(): Boolean {
        return newStatus == 1
    }

    fun isEnded(): Boolean {
        return newStatus == 2
    }


    val priceStr: String
        get() {
            return price.formatPrice()
        }

    val priceNextStr: String
        get() {
            return nextPrice.formatPrice()
        }
}
