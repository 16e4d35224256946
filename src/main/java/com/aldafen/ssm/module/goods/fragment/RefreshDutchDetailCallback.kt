/*
 * Applies a polled Dutch-auction update to the goods detail: copies the new price and phase fields
 * into bean, redraws the price with the Dutch unit, cancels any running Dutch countdown timer and
 * restyles the confirm button and status tips from the updated data.
 */
package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.net.bean.DutchDetailLoopResp
import com.aldafen.ssm.module.goods.net.bean.GoodsDetailResp

internal class RefreshDutchDetailCallback(
    private val bean: GoodsDetailResp,
    private val fragment: GoodsActivityDetailItemFragment,
) : (DutchDetailLoopResp) -> Unit {
    override fun invoke(resp: DutchDetailLoopResp) {
        bean.let { gd ->
            gd.price = resp.price
            fragment.setPriceView(
                resp.priceStr,
                fragment.getString(R.string.goods_price_unit_dutch)
            )
            gd.activityDetailDto!!.dutchDetail.apply {
                newStatus = resp.newStatus
                futurePrice = resp.futurePrice
                startTime = resp.startTime
                endTime = resp.endTime
                countdownSecond = resp.countdownSecond
            }
            // Cancelled so the old timer stops ticking against the replaced countdownSecond.
            fragment.mCountDownTimerByDutch?.cancel()
            with(fragment) {
                mVB.tvConfirm.setConfirmBtnStyle(gd)
                setStatusAndTipsDutchView(mVB, gd)
            }
        }
    }
}
