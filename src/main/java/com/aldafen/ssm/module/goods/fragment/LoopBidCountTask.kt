/*
 * Shows a polled bid count in tvAuctionTips and hides the view when the count is zero. The isOnce
 * flag and auctions that require a deposit switch the update off entirely.
 */
package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible

internal class LoopBidCountTask(
    private val isOnce: Boolean,
    private val fragment: GoodsActivityDetailItemFragment
) : (Int) -> Unit {

    override fun invoke(count: Int) {
        // When isOnce is true, the view is never touched, whatever the count.
        if (isOnce) return
        // Bid count tips are not shown for auctions that require a security deposit
        val auctionDetail = fragment.mGoodsDetail?.activityDetailDto?.auctionDetail
        if (auctionDetail?.needSecurityDeposit == true) return
        if (count == 0) {
            fragment.mVB.tvAuctionTips.gone()
        } else {
            fragment.mVB.tvAuctionTips.text = count.toString()
            fragment.mVB.tvAuctionTips.visible()
        }
    }

}
