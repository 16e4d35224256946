/*
 * Switches the fragment's theme on click, at most once per duration window, and sends each click
 * to analytics either way. Given the same Ref holders as another listener, both share one throttle
 * window.
 */
package com.aldafen.ssm.module.my.fragment.mine

import android.os.SystemClock
import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import kotlin.jvm.internal.Ref

internal class ThemeSwitchClickListener2(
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
        // Any click passes while hasClick is false; with it true, fewer than duration ms since the
        // last accepted click drops the click.
        if (!hasClick.element || (time - lastClickTime.element) >= duration) {
            hasClick.element = true
            lastClickTime.element = time

            // 切换主题
            fragment.switchTheme()
        }
    }
}
