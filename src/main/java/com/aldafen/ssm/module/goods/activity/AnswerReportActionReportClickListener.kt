/*
 * Click handler for the report action in the answer bottom dialog: it closes the dialog and asks
 * the activity to open its report flow for that answer.
 */
package com.aldafen.ssm.module.goods.activity

import android.os.SystemClock
import android.view.View
import com.kongzue.dialogx.dialogs.BottomDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.common.constant.ReportTypeEnum
import com.aldafen.ssm.module.goods.net.bean.GoodsAnswer
import kotlin.jvm.internal.Ref

/**
 * The answer is captured at construction, so the report always targets the answer the dialog was
 * opened for.
 */
private class AnswerReportActionReportClickListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val dialog: BottomDialog,
    private val activity: GoodsQuestionDetailActivity,
    private val answer: GoodsAnswer
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // Ignore repeated clicks within the duration window
        if (!hasClick.element || now - lastClickTime.element >= duration) {
            // While hasClick is false any tap passes; once set, with duration 500, taps at 1000
            // and 1300 ms give one action and a tap at 1500 gives another.
            hasClick.element = true
            lastClickTime.element = now
            // The bottom dialog is closed before the report dialog is requested.
            dialog.dismiss()
            // Passes the answer id with the GOODS_ANSWER report type.
            activity.showReportDialog(answer.id, ReportTypeEnum.GOODS_ANSWER.type)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
