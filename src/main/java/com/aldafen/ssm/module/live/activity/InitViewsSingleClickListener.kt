/*
 * Opens the live room's bottom "more" dialog on click and ignores repeats inside the cool-down.
 * Click state lives in shared refs, and every click is still reported to tracking.
 */
package com.aldafen.ssm.module.live.activity

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.module.live.dialog.BottomDialogLiveMoreHost
import kotlin.jvm.internal.Ref

class InitViewsSingleClickListener (
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val host: LiveRoomFragmentV2Host,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val now = SystemClock.elapsedRealtime()
        // The first click passes, and later ones need duration ms to have elapsed; with duration
        // 500 and the last click at 1000, a click at 1400 is dropped.
        if (!hasClick.element || now - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = now
            BottomDialogLiveMoreHost.show(host.childFragmentManager)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
