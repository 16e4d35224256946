/*
 * Opens the ranking dialog for one post and ignores repeat clicks that arrive within duration
 * milliseconds of the last accepted one. Listeners built with the same Ref holders share one
 * throttle state.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean
import kotlin.jvm.internal.Ref

internal class RankDialogClickListener1(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val fragment: CrowdfundingDetailsFragment,
    private val bean: CrowdfundingFeedBean,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val now = SystemClock.elapsedRealtime()
        // With duration 500 and the last click accepted at 1000, a click at 1300 is dropped and a
        // click at 1500 passes.
        if (hasClick.element.not() || (now - lastClickTime.element) >= duration) {
            hasClick.element = true
            lastClickTime.element = now

            fragment.showRankDialog(bean.shareId)
        }
        // Runs on every click, dropped ones included.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
