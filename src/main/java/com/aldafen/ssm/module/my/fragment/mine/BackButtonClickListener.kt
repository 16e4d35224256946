/*
 * Forwards a click to the back button's own click handler at most once per duration window, and
 * reports every click to analytics, even dropped ones. The flag and last time sit in Ref holders,
 * so listeners given the same holders share one window.
 */
package com.aldafen.ssm.module.my.fragment.mine

import android.os.SystemClock
import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.module.my.databinding.MyMineFragmentBinding

import kotlin.jvm.internal.Ref

internal class BackButtonClickListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val binding: MyMineFragmentBinding
) : View.OnClickListener {

    override fun onClick(view: View?) {
        doClick()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun doClick() {
        val time = SystemClock.elapsedRealtime()
        // Until hasClick is set any click passes; after that the gap since the last accepted click
        // must reach duration.
        if (!hasClick.element || (time - lastClickTime.element) >= duration) {
            hasClick.element = true
            lastClickTime.element = time

            // callOnClick runs whatever listener ivBack has, without touch feedback.
            binding.ivBack.callOnClick()
        }
    }
}
