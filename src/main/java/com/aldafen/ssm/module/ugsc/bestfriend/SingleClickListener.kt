/*
 * Debounces clicks that switch between friend and find pages, using shared Ref holders for the
 * click state.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.jvm.internal.Ref

internal class SingleClickListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val fragment: BestFriendListFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val nowTime = SystemClock.elapsedRealtime()
        // The first click always passes; later ones need duration elapsed, e.g. duration 1000 and
        // last 5000: 5600 is ignored, 6000 passes. Ignored clicks leave lastClickTime unchanged.
        if (!hasClick.element || (nowTime - lastClickTime.element) >= duration) {
            hasClick.element = true
            lastClickTime.element = nowTime
            // Passes true when the video list is null or empty.
            fragment.switchFriendFindPage(fragment.videoListView?.mDataList.isNullOrEmpty())
        }
        // Runs for every click, including ignored ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
