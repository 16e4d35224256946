/*
 * Opens the fragment's profile more view on click, at most once per duration window, and sends
 * each click to analytics regardless. Its flag and last time are Ref holders, shared with any
 * listener built from the same ones.
 */
package com.aldafen.ssm.module.my.fragment.mine

import android.os.SystemClock
import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import kotlin.jvm.internal.Ref

internal class ProfileMoreClickListener2(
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
        // lastClickTime changes only on accepted clicks, so the window runs from the last accepted
        // click, not the last tap.
        if (!hasClick.element || (time - lastClickTime.element) >= duration) {
            hasClick.element = true
            lastClickTime.element = time

            fragment.openProfileMore()
        }
    }
}
