/*
 * Debounced click handler that opens a bottom sheet for the current goods' activity: the bid
 * history for auction types, otherwise an H5 page at the chart URL the fragment builds. Nothing
 * opens when the goods detail or its activity is null, yet the tap is still tracked.
 */
package com.aldafen.ssm.module.goods.fragment

import android.os.SystemClock
import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsBidHistory
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsH5

import kotlin.jvm.internal.Ref

class GoodsChartClickListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val fragment: GoodsActivityDetailItemFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // Accepted on the first tap or once duration ms have passed since the last accepted tap.
        if (!hasClick.element || currentTime - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = currentTime
            fragment.mGoodsDetail?.activityDetailDto?.apply {
                if (isAuctionType()) {
                    BottomDialogGoodsBidHistory(fragment.mGoodsDetail!!.goodsId, activityId).show(fragment.pageFragmentManager)
                } else {
                    // Within apply, this is the activityDetailDto passed in; run then makes the
                    // returned URL this for the dialog.
                    fragment.getGoodsChartUrl(fragment.mGoodsDetail!!.goodsId, this).run {
                        BottomDialogGoodsH5(
                            this,
                            fragment.getString(R.string.goods_rule_more_price_action)
                        ).show(fragment.pageFragmentManager)
                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
