/*
 * The same throttled merchant-home-page tap handler, keeping its clicked flag and last-accepted
 * time in shared Ref holders.
 */
package com.aldafen.ssm.module.goods.fragment

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.jvm.internal.Ref

class InitClickSingleClickListener2(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val fragment: GoodsNormalDetailItemFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // Time comes from elapsedRealtime, so changes to the wall clock cannot skip or stretch the
        // cool-down.
        if (!hasClick.element || currentTime - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = currentTime
            fragment.gotoMerchantsHomePage()
        }
        // Analytics tracking runs for every tap, including the ones the throttle drops.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
