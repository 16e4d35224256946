/*
 * Throttled click handler for the question header action that offers either deletion or reporting
 * of the captured question.
 */
package com.aldafen.ssm.module.goods.activity

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.module.goods.net.bean.GoodsQuestion
import kotlin.jvm.internal.Ref

/**
 * The question is captured when the listener is built, so later changes to its flags show only if
 * they mutate that same object.
 */
private class BindDetailHeaderClickListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val question: GoodsQuestion,
    private val activity: GoodsQuestionDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Interval base for the throttle, measured with a monotonic clock.
        val now = SystemClock.elapsedRealtime()
        // Ignore repeated clicks within the duration window
        if (!hasClick.element || now - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = now
            // showDelete is nullable; only an explicit true offers deletion, while false and null
            // both open the report dialog.
            if (question.showDelete == true) {
                activity.showDeleteQuestionConfirm(question)
            } else {
                activity.showQuestionReportDialog(question)
            }
        }
        // Tracked on every tap, whether or not the action ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
