/*
 * Handles a fetched auction maximum price by storing it on the fragment, pushing a non-zero price
 * into the bid dialog, and then refreshing the fragment's auction tips and price display.
 */
package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.module.goods.net.bean.AuctionDetail
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionMaxPriceResp

/*
 *
 * 获取竞拍最高价格任务
 * @param fragment 当前fragment
 * @param detail 竞拍详情
 */
internal class AuctionMaxPriceTask(
    private val fragment: GoodsDetailItemFragment,
    private val detail: AuctionDetail
) : Function1<GoodsAuctionMaxPriceResp, Unit> {

    override fun invoke(t: GoodsAuctionMaxPriceResp) {
        // This is set before the zero check, so a reply of 0.0 still replaces any earlier stored
        // price.
        fragment.mGoodsAuctionMaxPrice = t.maxPrice

        //更新竞拍出价dialog的最高出价
        if (t.maxPrice != 0.0) {
            // The safe call skips this when the fragment has no bid dialog.
            fragment.mAuctionBidDialog?.updateAuctionMaxPrice(t.maxPrice)
        }

        //更新竞拍显示信息
        fragment.updateAuctionTipsAndPrice(detail, t)
    }
}
