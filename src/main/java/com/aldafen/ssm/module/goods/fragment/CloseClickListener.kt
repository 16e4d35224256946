/*
 * Finishes the fragment's host activity on a tap, using the same shared-reference debounce as the
 * other click listeners here.
 */
package com.aldafen.ssm.module.goods.fragment

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CloseClickListener(
    private val hasClick: kotlin.jvm.internal.Ref.BooleanRef,
    private val lastClickTime: kotlin.jvm.internal.Ref.LongRef,
    private val duration: Long,
    private val fragment: GoodsActivityDetailItemFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val nowTime = SystemClock.elapsedRealtime()
        // Ignore repeated clicks within the debounce duration
        if (!hasClick.element || nowTime - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = nowTime
            // The activity is null once the fragment is detached, so the tap then only updates the
            // debounce state.
            fragment.activity?.finish()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
