/*
 * Holds a Dutch-auction order's state: it maps the mutable newStatus code to waiting, in-progress
 * and ended checks, and exposes the national and future prices as strings formatted by
 * formatPrice.
 */
package com.aldafen.ssm.module.goods.net.bean

import com.aldafen.ssm.common.utils.formatPrice

/**
 * 功能介绍：荷兰拍订单 实体类
 */
data class DutchDetail(
    var newStatus: Int, // 1
    val uniqueFlag: Boolean, // true
    val nationalPrice: Double, // 0.0
    var futurePrice: Double, // 0.0
    val ruleDesc: String, // 售价下降规则,下降价格
    var startTime: String, // 2019-12-04 00:00:00
    var endTime: String, // 2019-12-04 00:00:00
    var countdownSecond: Long // 0
) {
    /**
     * 是否等待
     */
    fun isWait(): Boolean {
        // Status 0 means waiting, and any code outside 0 to 2 makes all three status checks false.
        return newStatus == 0
    }

    /**
     * 是否进行中
     */
    fun isIng(): Boolean {
        return newStatus == 1
    }

    /**
     * 是否结束
     */
    fun isEnded(): Boolean {
        return newStatus == 2
    }

    /**
     * 是否为一口价
     */
    fun isOnce(): Boolean {
        // Returns the flag directly, whatever newStatus is.
        return uniqueFlag
    }

    /**
     * 获取当前出价
     */
    val nationalPriceStr: String
        get() = formatPrice(nationalPrice)

    /**
     * 获取未来期望出价
     */
    val futurePriceStr: String
        get() = formatPrice(futurePrice)
}
