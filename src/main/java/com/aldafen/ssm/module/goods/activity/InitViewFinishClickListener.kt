/*
 * Throttled click handler that closes GoodsQuestionDetailActivity, so a quick double tap cannot
 * trigger the close twice.
 */
package com.aldafen.ssm.module.goods.activity

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.jvm.internal.Ref

private class InitViewFinishClickListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val activity: GoodsQuestionDetailActivity
) : View.OnClickListener {
    /**
     * Once a tap is accepted, any tap sooner than duration ms later is dropped, e.g. duration 500
     * and taps at 200 and 600 ms after it.
     */
    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // Ignore repeated clicks within the duration window
        if (!hasClick.element || now - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = now
            // finish is called only on an accepted tap.
            activity.finish()
        }
        // Analytics records every tap, including dropped ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
