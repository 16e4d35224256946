/*
 * Finishes the fragment's host activity on click, at most once per duration window, and reports
 * each click to analytics whether it acted or not. Shared Ref holders carry the flag and last
 * accepted time.
 */
package com.aldafen.ssm.module.my.fragment.mine

import android.os.SystemClock
import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import kotlin.jvm.internal.Ref

internal class FinishActivityClickListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val fragment: MineFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        doClick()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun doClick() {
        // elapsedRealtime counts from boot, so changing the wall clock cannot shrink or stretch
        // the window.
        val time = SystemClock.elapsedRealtime()
        if (!hasClick.element || (time - lastClickTime.element) >= duration) {
            hasClick.element = true
            lastClickTime.element = time

            // requireActivity throws if the fragment is no longer attached.
            fragment.requireActivity().finish()
        }
    }
}
