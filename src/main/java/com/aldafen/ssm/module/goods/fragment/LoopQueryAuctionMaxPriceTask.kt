/*
 * Receives each polled maximum-price response and stores it on the fragment. It pushes non-zero
 * prices into an open bid dialog, then refreshes the tips and price display.
 */
package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.module.goods.net.bean.AuctionDetail
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionMaxPriceResp

internal class LoopQueryAuctionMaxPriceTask(
    private val fragment: GoodsActivityDetailItemFragment,
    private val detail: AuctionDetail
) : (GoodsAuctionMaxPriceResp) -> kotlin.Unit {

    override fun invoke(resp: GoodsAuctionMaxPriceResp) {
        fragment.mGoodsAuctionMaxPrice = resp.maxPrice
        // A zero maxPrice still reaches the fragment field and updateAuctionTipsAndPrice.
        if (resp.maxPrice != 0.0) {
            fragment.mAuctionBidDialog?.updateAuctionMaxPrice(resp.maxPrice)
        }
        fragment.updateAuctionTipsAndPrice(detail, resp)
    }
}
