/*
 * Drives the auction countdown on the goods detail page: a one-second CountDownTimer writes the
 * remaining seconds onto the AuctionDetail on each tick and, while the auction is running, redraws
 * the countdown text with the styling passed in. When the timer ends, the auction is treated as
 * over and, a second later, the page is reloaded.
 */
package com.aldafen.ssm.module.goods.fragment

import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.aldafen.ssm.module.goods.net.bean.AuctionDetail

/**
 * 函数：拍卖活动 - 设置倒计时
 */
class GoodsActivityDetailItemFragmentSetAuctionCountdownView(
    private val auctionDetail: AuctionDetail,
    private val fragment: GoodsActivityDetailItemFragment,
    private val tvTime: TextView,
    private val prefix: String,
    private val backgroundSpan: Drawable,
    private val splitStr: String,
    private val txtColor: Int,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 5999 ms left gives 5 seconds; the value is stored even
        // when the view is not redrawn.
        val second = (millisUntilFinished / 1000)
        auctionDetail.countdownSecond = second
        if (auctionDetail.isAuctioning()) {//拍卖中
            updateCountDownView(
                fragment = fragment,
                textView = tvTime,
                titleHead = prefix,
                borderDrawable = backgroundSpan,
                splitStr = splitStr,
                textColor = txtColor,
                countDownSecond = second
            )
        }
    }

    override fun onFinish() {
        //当前倒计时结束视为拍卖结束，延迟后刷新页面数据
        val bean = fragment.mGoodsDetail
        LogUtils.d("setAuctionCountdownView: 拍卖倒计时结束，goodsId=${bean?.goodsId}")
        // The delayed block runs after 1000 ms, and both job fields are nulled so a later load can
        // start new polling.
        fragment.mVB.root.postDelayed(
            {
                fragment.mJobLoopBidCount?.cancel()
                fragment.mJobLoopAuctionMaxPrice?.cancel()
                fragment.mJobLoopBidCount = null
                fragment.mJobLoopAuctionMaxPrice = null
                fragment.refreshPageData()
            },
            1000
        )
    }
}
