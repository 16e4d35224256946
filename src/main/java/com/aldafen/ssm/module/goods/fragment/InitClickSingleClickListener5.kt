/*
 * Handles a throttled tap that opens the goods review list as a bottom dialog, built from the
 * current goods id and hosted by the fragment's child fragment manager.
 */
package com.aldafen.ssm.module.goods.fragment

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsReviewList
import kotlin.jvm.internal.Ref

/** 点击评价：弹出商品评价列表。 */
class InitClickSingleClickListener5(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val fragment: GoodsNormalDetailItemFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // Taps within duration ms of the last accepted one are dropped, so rapid taps open at most
        // one dialog per window.
        if (!hasClick.element || currentTime - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = currentTime
            fragment.mGoodsDetail?.let {
                BottomDialogGoodsReviewList(it.goodsId)
                    .show(fragment.childFragmentManager)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
