/*
 * Holds an activity's type code, stock count and one detail object per activity kind; the type
 * helpers compare type against the companion constants.
 */
package com.aldafen.ssm.module.goods.net.bean

import com.google.gson.annotations.SerializedName

data class ActivityDetailBean(
    val type: Int,// 活动类型
    var inventory: Int,//库存
    val activityId: Int,
    val auctionDetail: AuctionDetail,
    val dutchDetail: DutchDetail,//荷兰竞拍
    @SerializedName(value = "seckillDetail")
    val spikesDetail: SpikesDetail,//秒杀
    val timedDetail: TimedDetail,//限时一口价
) {
    fun isSpikesType() = type == TYPE_SPIKES
    fun isTimedType() = type == TYPE_TIMED
    fun isAuctionType() = type == TYPE_AUCTION

    /**
     * Only exactly zero counts as out of stock, so a negative inventory returns false.
     */
    fun isNotInventory() = inventory == 0

    companion object {
        const val TYPE_SPIKES = 0
        const val TYPE_TIMED = 1
        const val TYPE_DUTCH = 2
        const val TYPE_AUCTION = 3
    }
}
