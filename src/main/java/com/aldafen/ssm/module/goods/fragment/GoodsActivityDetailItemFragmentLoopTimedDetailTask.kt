/*
 * Handles each polled limited-time-sale detail response by copying inventory and status into the
 * detail bean and updating the price, then choosing one of three outcomes. An ended sale stops the
 * polling job, hides the share button and status panel, and restyles the confirm button with an
 * empty string. A sold-out item hides the same views but leaves polling running. Otherwise the
 * status panel shows online users, the current price and the next price.
 */
package com.aldafen.ssm.module.goods.fragment

import com.blankj.utilcode.util.SpanUtils
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.net.bean.GoodsDetailResp
import com.aldafen.ssm.module.goods.net.bean.GoodsTimedDetailResp

/**
 * 函数：轮询限时购详情 - 回调监听
 */
internal class GoodsActivityDetailItemFragmentLoopTimedDetailTask(
    private val bean: GoodsDetailResp,
    private val fragment: GoodsActivityDetailItemFragment
) : (GoodsTimedDetailResp) -> Unit {
    override fun invoke(it: GoodsTimedDetailResp) {
        // The !! calls throw if the bean has no activity detail.
        bean.activityDetailDto!!.inventory = it.inventory
        bean.activityDetailDto!!.timedDetail.newStatus = it.newStatus
        fragment.setPriceView(it.priceStr, fragment.getString(R.string.goods_price_unit_current))
        if (it.isEnded()) {
            fragment.mJobLoopTimedDetail?.cancel()
            fragment.run { mVB.tvConfirm.setConfirmBtnStyle(bean, "") }
            fragment.mVB.tvShareBtn.gone()
            fragment.mStatusTimedBinding?.apply {
                root.gone()
            }

            return
        }

        // The inventory stored above is checked here, so the sold-out test uses the value from
        // this response.
        if (bean.activityDetailDto!!.isNotInventory()) {
            fragment.mVB.tvShareBtn.gone()
            fragment.mStatusTimedBinding?.apply {
                root.gone()
            }
            fragment.run { mVB.tvConfirm.setConfirmBtnStyle(bean) }
            return
        }

        // Share and confirm are refreshed only while the sale is in progress.
        if (it.isIng()) {
            fragment.mStatusTimedBinding?.root?.visible()
            fragment.mVB.tvShareBtn.visible()
            fragment.run { mVB.tvConfirm.setConfirmBtnStyle(bean) }
        }
        // This block runs for every status that is neither ended nor sold out, so the panel is
        // shown even when isIng is false.
        fragment.mStatusTimedBinding?.apply {
            root.visible()
            //在线人数
            SpanUtils.with(tvUserCount).append(fragment.getString(R.string.goods_timed_online_users)).append("${it.currNum}").setFontSize(21,true).create()
            //设置限时当前价格
            SpanUtils.with(tvPrice).append(fragment.getString(R.string.goods_timed_online_price)).append(fragment.getString(R.string.goods_auction_dialog_price_unit)).append(it.priceStr).setFontSize(21,true).create()
            tvPriceNextValue.text = it.priceNextStr
        }
    }
}
