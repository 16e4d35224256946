/*
 * Holds identifiers, bidding size and an end time in seconds; only the end time is mutable.
 */
package com.aldafen.ssm.module.goods.net.bean

data class BiddingAuctionResponse(
    val id: Long,
    val activityId: Long,
    val goodsId: Long,
    var endTimeSecond: Long,
    val biddingSize: Long,
)
