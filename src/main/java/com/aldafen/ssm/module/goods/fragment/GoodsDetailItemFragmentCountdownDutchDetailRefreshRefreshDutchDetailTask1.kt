/*
 * Applies one Dutch auction polling response to the goods detail. It copies the new price, status,
 * future price, time window and countdown into bean, cancels the running Dutch timer, and then
 * restyles the confirm button, status and tips from the updated bean.
 */
package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.module.goods.net.bean.DutchDetailLoopResp
import com.aldafen.ssm.module.goods.net.bean.GoodsDetailResp

private class GoodsDetailItemFragmentCountdownDutchDetailRefreshRefreshDutchDetailTask1(private val bean: GoodsDetailResp, private val fragment: GoodsDetailItemFragment) : (DutchDetailLoopResp) -> Unit {
    override fun invoke(resp: DutchDetailLoopResp) {
        // 更新现价
        bean.price = resp.price
        fragment.setPriceView(resp.priceStr)

        // 更新DutchDetail参数
        bean.activityDetailDto!!.dutchDetail.let {
            it.newStatus = resp.newStatus
            it.futurePrice = resp.futurePrice
            it.startTime = resp.startTime
            it.endTime = resp.endTime
            it.countdownSecond = resp.countdownSecond
        }

        // 停止荷式拍卖倒计时
        fragment.mCountDownTimerByDutch?.cancel()

        // 更新购买按钮样式、状态和提示语
        fragment.setConfirmBtnStyle(fragment.mVB.tvConfirm, bean)
        fragment.setStatusAndTipsDutchView(fragment.mVB, bean)
    }
}
