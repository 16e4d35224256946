/*
 * Applies a queried auction deposit result. It stores whether a deposit is needed and the deposit
 * amount on the auction detail, and starts a single bid-count request if the auction is running.
 * It then restyles the confirm button with the deposit amount and redraws the auction status and
 * tips.
 */
package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.module.goods.net.bean.ActivityDetailBean
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionDepositDataResp
import com.aldafen.ssm.module.goods.net.bean.GoodsDetailResp

/**
 * 函数：查询拍卖保证金信息回调监听
 */
internal class GoodsActivityDetailItemFragmentQueryAuctionDepositData(
    private val activityDetailDto: ActivityDetailBean,
    private val fragment: GoodsActivityDetailItemFragment,
    private val bean: GoodsDetailResp
) : (GoodsAuctionDepositDataResp) -> Unit {
    override fun invoke(it: GoodsAuctionDepositDataResp) {
        activityDetailDto.auctionDetail.needSecurityDeposit = it.needSecurityDeposit()
        activityDetailDto.auctionDetail.securityDepositAmount = it.depositPriceStr
        if (activityDetailDto.auctionDetail.isAuctioning()) {
            //倒计时开启执行一次，不做循环处理
            fragment.loopBidCount(bean.goodsId, activityDetailDto.activityId, false)
        }
        // This runs after the fields above are set, so the button and tips see the new deposit
        // state.
        fragment.run { mVB.tvConfirm.setConfirmBtnStyle(bean, it.depositPriceStr) }
        fragment.setStatusAndTipsAuctionView(fragment.mVB, bean)
    }
}
