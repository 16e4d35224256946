/*
 * Switches the fragment's theme on click, at most once per duration window, and reports every
 * click to analytics, dropped or not. The flag and last accepted time are Ref holders, so
 * listeners sharing them throttle together.
 */
package com.aldafen.ssm.module.my.fragment.mine

import android.os.SystemClock
import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import kotlin.jvm.internal.Ref

internal class ThemeSwitchClickListener1(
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
        // A burst of quick taps switches the theme once; the later taps only reach the analytics
        // call.
        if (!hasClick.element || (time - lastClickTime.element) >= duration) {
            hasClick.element = true
            lastClickTime.element = time

            // 切换主题
            fragment.switchTheme()
        }
    }
}
