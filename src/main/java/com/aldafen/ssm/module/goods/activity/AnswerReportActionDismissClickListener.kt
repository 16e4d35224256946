/*
 * Click handler that closes the answer action bottom dialog, throttled so rapid repeat taps do
 * nothing.
 */
package com.aldafen.ssm.module.goods.activity

import android.os.SystemClock
import android.view.View
import com.kongzue.dialogx.dialogs.BottomDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.jvm.internal.Ref

/**
 * hasClick and lastClickTime are Ref holders changed in place, so listeners built with the same
 * instances share one throttle.
 */
private class AnswerReportActionDismissClickListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val dialog: BottomDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        // elapsedRealtime is monotonic, so changing the wall clock cannot shorten or stretch the
        // throttle interval.
        val now = SystemClock.elapsedRealtime()
        // Ignore repeated clicks within the duration window
        if (!hasClick.element || now - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = now
            dialog.dismiss()
        }
        // Analytics tracking runs on every tap, including throttled ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
