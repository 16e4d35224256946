/*
 * Highest bid, bidder and optional remaining bids; maxPriceStr formats maxPrice again each time it
 * is read.
 */
package com.aldafen.ssm.module.goods.net.bean

import com.aldafen.ssm.common.utils.formatPrice

data class GoodsAuctionMaxPriceResp(
    val maxPrice: Double,
    val userName: String,
    val remainBidNumber: Int?
){
    val maxPriceStr: String
        get() = formatPrice(maxPrice)
}
