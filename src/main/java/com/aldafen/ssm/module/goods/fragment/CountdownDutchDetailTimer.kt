/*
 * Counts down a Dutch-auction phase once per second, writing the remaining whole seconds into
 * dutchDetail and redrawing the fragment's countdown view while the phase is in progress; when it
 * finishes it waits one second and has the fragment reload the Dutch detail for bean.
 */
package com.aldafen.ssm.module.goods.fragment

import android.graphics.drawable.Drawable
import android.os.CountDownTimer

import com.blankj.utilcode.util.LogUtils
import com.aldafen.ssm.module.goods.net.bean.DutchDetail
import com.aldafen.ssm.module.goods.net.bean.GoodsDetailResp

class CountdownDutchDetailTimer(
    private val dutchDetail: DutchDetail,
    private val fragment: GoodsActivityDetailItemFragment,
    private val day: Int,
    private val timeDesc: String,
    private val backgroundSpan: Drawable,
    private val splitStr: String,
    private val txtColor: Int,
    private val bean: GoodsDetailResp,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 2999 ms remaining becomes 2 seconds.
        val countdownSeconds = millisUntilFinished / 1000
        dutchDetail.countdownSecond = countdownSeconds
        // countdownSecond is still updated outside the active phase, but the view is left alone.
        if (dutchDetail.isIng()) {
            fragment.updateCountDownView(
                fragment,
                day,
                timeDesc,
                backgroundSpan,
                splitStr,
                txtColor,
                countdownSeconds
            )
        }
    }

    override fun onFinish() {
        LogUtils.d("countdownDutchDetailRefresh: 荷式倒计时结束，goodsId=${fragment.mGoodsDetail?.goodsId}")
        fragment.mVB.root.postDelayed({
            fragment.refreshDutchDetailTask(bean)
        }, 1000)
    }
}
