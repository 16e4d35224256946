/*
 * One bid record, with display strings worked out again each time they are read.
 */
package com.aldafen.ssm.module.goods.net.bean

import com.aldafen.ssm.common.utils.formatPrice

/**
 *Description: 竞拍出价结果返回
 */
data class GoodsAuctionBidHistoryResp(
    val id: Int,
    val amount: Double,
    val userId: Int,
    val activityId: Int,
    val userName: String,
    val userAvatar: String,
    val createTime: String
){
    val amountStr: String
        get() = formatPrice(amount)

    /**
     * Keeps the text after the last space, so "A B" gives "B"; a value with no space is returned
     * whole.
     */
    val friendTime: String
        get() = createTime.split(" ").last()
}
