/*
 * Throttled click handler that asks GoodsQuestionDetailActivity to open the goods detail, so rapid
 * taps cannot open it twice.
 */
package com.aldafen.ssm.module.goods.activity

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.jvm.internal.Ref

private class InitViewOpenGoodsDetailClickListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val activity: GoodsQuestionDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Compared with the last accepted tap; for example duration 500 and an accepted tap at
        // 1000 ms drops a tap at 1400.
        val now = SystemClock.elapsedRealtime()
        // Ignore repeated clicks within the duration window
        if (!hasClick.element || now - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = now
            // Runs only for an accepted tap.
            activity.openGoodsDetail()
        }
        // Analytics is recorded for every tap, including dropped ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
