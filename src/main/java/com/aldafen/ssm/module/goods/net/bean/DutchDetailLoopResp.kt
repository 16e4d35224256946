/*
 * Carries one polling result for a Dutch auction, with its status code, prices, time window and a
 * mutable countdown, and exposes both prices as formatted strings.
 */
package com.aldafen.ssm.module.goods.net.bean

import com.aldafen.ssm.common.utils.formatPrice

/**
 * 功能介绍：荷兰拍的轮询判断状态 返回的实体类
 */
data class DutchDetailLoopResp(
    val newStatus: Int, // 2
    val price: Double, // 0.0
    val futurePrice: Double, // 0.0
    val startTime: String, // 2019-12-04 00:00:00
    val endTime: String, // 2019-12-04 00:00:00
    var countdownSecond: Long // 0
) {
    /**
     * 轮询状态为 1 时返回 true
     */
    fun isEnded(): Boolean {
        // Unlike DutchDetail, where 1 means in progress, status 1 here counts as ended.
        return newStatus == 1
    }

    /**
     * 获取当前出价
     */
    val priceStr: String
        get() = formatPrice(price)

    /**
     * 获取当期未来出价
     */
    val futurePriceStr: String
        get() = formatPrice(futurePrice)
}
