/*
 * Debounced click handler that opens the audience "more" bottom dialog in the fragment's child
 * fragment manager.
 */
package com.aldafen.ssm.module.live.activity

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.module.live.dialog.BottomDialogLiveMoreAudience
import kotlin.jvm.internal.Ref

class LiveRoomFragmentV2AudienceBottomClickMore(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val audience: LiveRoomFragmentV2Audience
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentClickTime = SystemClock.elapsedRealtime()
        if (hasClick.element && currentClickTime - lastClickTime.element < duration) {
            // 点击太快了，将事件消耗掉
        } else {
            hasClick.element = true
            lastClickTime.element = currentClickTime
            // The returned dialog is stored on the fragment and overwrites any earlier reference,
            // so only the most recent dialog is reachable from there.
            audience.mLiveMoreDialog = BottomDialogLiveMoreAudience.show(audience.childFragmentManager)
        }
        // Tracking is recorded even for clicks the debounce ignored.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
