package com.aldafen.ssm.module.goods.fragment

import android.os.SystemClock
import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import kotlin.jvm.internal.Ref

/**
 * Debounced close that finishes the hosting activity. Unlike the other listeners, it has no login
 * or binding check.
 */
internal class CloseClickListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val fragment: GoodsNormalDetailItemFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // Ignore repeated clicks within the debounce duration
        if (!hasClick.element || currentTime - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = currentTime
            // activity is null when the fragment is detached, and then the tap only gets tracked.
            fragment.activity?.finish()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
