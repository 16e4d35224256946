/*
 * Bundles sku, goods and activity ids with an amount for a bid.
 */
package com.aldafen.ssm.module.goods.net.bean

data class PayGoodsAuctionBidReq(
    val skuId: Int,
    val goodsId: Int,
    val activityId: Int,
    val amount: Double
)
