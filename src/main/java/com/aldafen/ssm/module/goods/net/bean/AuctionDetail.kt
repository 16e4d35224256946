/*
 * Holds an auction's status, prices and timing, and the status helpers compare status with the
 * companion constants 0, 1 and 2. needSecurityDeposit defaults to true unless status is
 * STATUS_ENDED, and the countdown and deposit fields stay mutable.
 */
package com.aldafen.ssm.module.goods.net.bean

import com.aldafen.ssm.common.utils.formatPrice

/**
 * 拍卖的商品详情
 *
 * @param status 拍卖状态 0-预展中,1-拍卖中,2-已结束
 *
 * @param startPrice 起拍价格
 *
 * @param endTime 结束时间
 *
 * @param startTime 开始拍卖时间
 */
data class AuctionDetail(
    val status: Int,
    val startPrice: Double,
    var countdownSecond: Long,
    val endTime: String,
    val startTime: String,
    var needSecurityDeposit: Boolean = status != STATUS_ENDED,
    var securityDepositAmount: String = ""
) {
    fun isPreShow() = status == STATUS_WAIT

    fun isAuctioning() = status == STATUS_ING

    fun isEnded() = status == STATUS_ENDED

    val startPriceStr get() = formatPrice(startPrice)

    companion object {
        const val STATUS_WAIT = 0
        const val STATUS_ING = 1
        const val STATUS_ENDED = 2
    }
}
