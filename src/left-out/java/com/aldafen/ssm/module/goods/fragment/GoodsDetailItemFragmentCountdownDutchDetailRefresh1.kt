/*
 * A one-second CountDownTimer drives the Dutch auction countdown. Each tick stores the remaining
 * whole seconds in the shared dutchDetail and, while isIng holds, redraws the countdown with the
 * styling captured at construction. On finish it waits one more second and then asks the fragment
 * to refresh the Dutch detail for bean.
 */
package com.aldafen.ssm.module.goods.fragment

import android.graphics.drawable.Drawable
import android.os.CountDownTimer

import com.blankj.utilcode.util.LogUtils
import com.aldafen.ssm.module.goods.net.bean.DutchDetail
import com.aldafen.ssm.module.goods.net.bean.GoodsDetailResp

private class GoodsDetailItemFragmentCountdownDutchDetailRefresh1(private val dutchDetail: DutchDetail,private val fragment: GoodsDetailItemFragment,private val day: Int,private val timeDesc: String,private val backgroundSpan: Drawable,private val txtColor: Int,private val splitStr: String, private val bean: GoodsDetailResp, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        // 当期定时器的倒计时值
        val seconds = millisUntilFinished / 1000L
        // Integer division truncates, so 2,999 ms left gives 2 seconds.
        dutchDetail.countdownSecond = seconds
        // 更新荷式拍卖详情倒计时UI
        if (dutchDetail.isIng()) {
            fragment.updateCountDownView(day, timeDesc, backgroundSpan, txtColor, splitStr, seconds)
        }
    }

    /**
     * The delayed refresh is posted on the root view, so it runs on that view's message queue.
     */
    override fun onFinish() {
        LogUtils.d("countdownDutchDetailRefresh: 荷式倒计时结束，goodsId=${fragment.mGoodsDetail?.goodsId}")
        // 触发刷新商品详情
        fragment.mVB.root.postDelayed({fragment.refreshDutchDetailTask(bean)}, 1000L)
    }
}
