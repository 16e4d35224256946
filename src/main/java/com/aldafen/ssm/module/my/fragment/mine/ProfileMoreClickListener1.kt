/*
 * Opens the fragment's profile more view on click, at most once per duration window, and reports
 * each click to analytics whether it acted or not. The flag and last accepted time live in Ref
 * holders the caller may share.
 */
package com.aldafen.ssm.module.my.fragment.mine

import android.os.SystemClock
import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import kotlin.jvm.internal.Ref

internal class ProfileMoreClickListener1(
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
        val time = SystemClock.elapsedRealtime()
        // With duration 1000 and the last accepted click at 5000, a click at 5600 is ignored and
        // one at 6000 passes, since the check is >=.
        if (!hasClick.element || (time - lastClickTime.element) >= duration) {
            hasClick.element = true
            lastClickTime.element = time

            fragment.openProfileMore()
        }
    }
}
