/*
 * Applies a deposit response to an auction item. It copies whether a deposit is needed and its
 * amount into the auction data, and starts bid-count polling if the auction is running. It then
 * restyles the confirm button with the deposit amount and updates the auction status and tips
 * views.
 */
package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.module.goods.net.bean.ActivityDetailBean
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionDepositDataResp
import com.aldafen.ssm.module.goods.net.bean.GoodsDetailResp

/**
 * 竞拍押金回调
 *
 * @property activityDetailDto 专场数据
 * @property bean 商品数据
 */
internal class AuctionDepositCallback(
    private val activityDetailDto: ActivityDetailBean,
    private val fragment: GoodsDetailItemFragment,
    private val bean: GoodsDetailResp
) :
    (GoodsAuctionDepositDataResp) -> Unit {
    override fun invoke(it: GoodsAuctionDepositDataResp) {
        activityDetailDto.auctionDetail.needSecurityDeposit = it.needSecurityDeposit()
        activityDetailDto.auctionDetail.securityDepositAmount = it.depositPriceStr

        if (activityDetailDto.auctionDetail.isAuctioning()) {
            fragment.loopBidCount(
                bean.goodsId, activityDetailDto.activityId, false
            )
        }
        fragment.setConfirmBtnStyle(fragment.mVB.tvConfirm, bean, it.depositPriceStr)
        fragment.setStatusAndTipsAuctionView(fragment.mVB, bean)
    }
}
