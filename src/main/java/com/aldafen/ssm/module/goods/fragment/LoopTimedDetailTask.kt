/*
 * Applies each polled timed-purchase detail response to the goods page. It stores the new
 * inventory and status on the current goods data, updates the price, then picks one of three view
 * states. An ended sale stops the polling job and hides the share button and timed-status panel. A
 * sold-out item hides them too. Otherwise the panel shows online users, the current price and the
 * next price.
 */
package com.aldafen.ssm.module.goods.fragment

import com.blankj.utilcode.util.SpanUtils
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.net.bean.GoodsDetailResp
import com.aldafen.ssm.module.goods.net.bean.GoodsTimedDetailResp

/**
 * 轮询定时购倒计时详情任务回调
 *
 * @property bean 当前商品信息
 */
internal class LoopTimedDetailTask(private val bean: GoodsDetailResp,private val fragment: GoodsDetailItemFragment) :
    (GoodsTimedDetailResp) -> Unit {
    override fun invoke(it: GoodsTimedDetailResp) {
        // activityDetailDto must be set here and in the checks below, since every access
        // force-unwraps it.
        bean.activityDetailDto!!.inventory = it.inventory
        bean.activityDetailDto!!.timedDetail.newStatus = it.newStatus
        fragment.setPriceView(it.priceStr, fragment.getString(R.string.goods_price_unit_current))

        when {
            it.isEnded() -> {
                // The ended check comes first, so only this branch stops polling; a sold-out item
                // keeps being polled.
                fragment.mJobLoopTimedDetail?.cancel()
                fragment.setConfirmBtnStyle(fragment.mVB.tvConfirm, bean, "")

                //隐藏“裂变分享”按钮
                fragment.mVB.tvShareBtn.gone()
                fragment.mStatusTimedBinding?.root?.gone()
            }

            bean.activityDetailDto!!.isNotInventory() -> {
                //隐藏“裂变分享”按钮
                fragment.mVB.tvShareBtn.gone()
                fragment.mStatusTimedBinding?.root?.gone()
                fragment.setConfirmBtnStyle(fragment.mVB.tvConfirm, bean)
            }

            else -> {
                // The share button and confirm button change only while the sale is in progress,
                // but the status panel below is made visible in either case.
                if (it.isIng()) {
                    fragment.mStatusTimedBinding?.root?.visible()
                    fragment.mVB.tvShareBtn.visible()
                    fragment.setConfirmBtnStyle(fragment.mVB.tvConfirm, bean)
                }

                fragment.mStatusTimedBinding?.apply {
                    root.visible()
                    SpanUtils.with(tvUserCount)
                        .append(fragment.getString(R.string.goods_timed_online_users))
                        .append(it.currNum.toString())
                        .setFontSize(21, true)
                        .create()
                    SpanUtils.with(tvPrice)
                        .append(fragment.getString(R.string.goods_timed_online_price))
                        .append(fragment.getString(R.string.goods_auction_dialog_price_unit))
                        .append(it.priceStr)
                        .setFontSize(21, true)
                        .create()

                    tvPriceNextValue.text = it.priceNextStr
                }
            }
        }
    }
}
