/*
 * Response with the free-bid count; the isFree function turns the raw flag into a Boolean.
 */
package com.aldafen.ssm.module.goods.net.bean

/**
 *Description:竞拍出价需求-获取免费出价次数返回
 */
data class GoodsAuctionBidServiceInfoResp(
    val isFree:Int, //0收费，1免费
    val remainNum: Int,
    val auctionServiceFeeAmount: Double,
    val auctionServiceFeeRemainNumTip: Int
){
    fun isFree(): Boolean {
        // Only 1 counts as free; 0 or any other value gives false.
        return isFree == 1
    }
}
