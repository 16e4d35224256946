/*
 * Debounced click handler that leaves the current room and starts picture-in-picture. It passes
 * the BottomLayoutLeavePipCallback object to leaveRoomAndCreatePip.
 */
package com.aldafen.ssm.module.live.activity

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.jvm.internal.Ref

class LiveRoomFragmentV2AudienceBottomClickLeave(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val audience: LiveRoomFragmentV2Audience
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentClickTime = SystemClock.elapsedRealtime()
        // Because the refs come from the caller, any listener built with the same refs shares one
        // click window.
        if (hasClick.element && currentClickTime - lastClickTime.element < duration) {
            // 点击太快了，将事件消耗掉
        } else {
            hasClick.element = true
            lastClickTime.element = currentClickTime
            audience.leaveRoomAndCreatePip(
                BottomLayoutLeavePipCallback
            )
        }
        // Tracking is recorded whether or not the click was acted on.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
