package com.aldafen.ssm.module.goods.net.bean

/**
 *Description: 竞拍出价需求-获取免费出价次数信息
 */
data class GoodsAuctionBidServiceInfoReq(
    val activityId: Int
)
