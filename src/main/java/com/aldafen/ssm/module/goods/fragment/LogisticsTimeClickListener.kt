/*
 * Debounces taps on a delivery-time view and, when a tap is allowed, opens the logistics time
 * dialog through the fragment's shared view model; the caller supplies the Ref holders, so the
 * click state can be shared.
 */
package com.aldafen.ssm.module.goods.fragment

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.jvm.internal.Ref

/** 点击配送时间：显示物流时间弹窗。 */
class LogisticsTimeClickListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val fragment: GoodsNormalDetailItemFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // The first tap always passes; later taps need duration ms since the last accepted one,
        // e.g. last 1000, duration 500: a tap at 1400 is dropped.
        if (!hasClick.element || currentTime - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = currentTime
            // If mGoodsDetail is null, the dialog stays closed but the tap still counts.
            fragment.mGoodsDetail?.let {
                fragment.sharedViewModel.showLogisticsTimeDialog(
                    it.goodsId,
                    it.deliveryTimeTxt
                )
            }
        }
        // Dropped taps are tracked too.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
