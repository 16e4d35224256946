/*
 * Drives a one-second countdown for an auction. Each tick writes the remaining whole seconds back
 * into the auction data, and it asks the owning fragment to redraw the time label only while the
 * auction is running. When the countdown ends, it waits one more second, cancels and clears the
 * fragment's two polling jobs, then reloads the page data.
 */
package com.aldafen.ssm.module.goods.fragment

import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.aldafen.ssm.module.goods.net.bean.AuctionDetail

/**
 * 拍卖倒计时
 *
 * @property auctionDetail 拍卖业务数据
 * @property tvTime 时间标签
 * @property prefix 前缀
 * @property backgroundSpan 背景span
 * @property txtColor 字体颜色
 * @property splitStr 分割字符串
 */
class AuctionCountdownTimer(
    private val auctionDetail: AuctionDetail,
    private val fragment: GoodsDetailItemFragment,
    private val tvTime: TextView,
    private val prefix: String,
    private val backgroundSpan: Drawable,
    private val txtColor: Int,
    private val splitStr: String,
    millisInFuture: Long,
) :
    CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 4999 ms left is stored as 4 seconds; this field is
        // updated on every tick even when the label is not redrawn.
        auctionDetail.countdownSecond = millisUntilFinished / 1000

        if (auctionDetail.isAuctioning()) {
            fragment.updateCountDownView(
                tvTime,
                prefix,
                backgroundSpan,
                txtColor,
                splitStr,
                millisUntilFinished / 1000
            )
        }
    }

    /**
     * 倒计时结束，1s后停止轮询并刷新页面
     */
    override fun onFinish() {
        LogUtils.d("setAuctionCountdownView: 拍卖倒计时结束，goodsId=${fragment.mGoodsDetail?.goodsId}")

        fragment.mVB.root.postDelayed({
            fragment.mJobLoopBidCount?.cancel()
            fragment.mJobLoopAuctionMaxPrice?.cancel()
            fragment.mJobLoopBidCount = null
            fragment.mJobLoopAuctionMaxPrice = null

            fragment.refreshPageData()
        }, 1000)
    }
}
