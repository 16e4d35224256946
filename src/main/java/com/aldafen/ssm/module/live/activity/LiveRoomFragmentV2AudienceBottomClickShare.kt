/*
 * Debounced click handler that opens the share UI for this room. It uses the host id, nickname,
 * live photo and room number.
 */
package com.aldafen.ssm.module.live.activity

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.jvm.internal.Ref

class LiveRoomFragmentV2AudienceBottomClickShare(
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
            // With no room info loaded the click does nothing, but it still uses up the debounce
            // window.
            audience.mRoomInfo?.let {
                showShare(
                    audience,
                    audience.hostUserId,
                    it.nickName,
                    it.livePhotoUrl ?: "",
                    audience.roomNum,
                    audience.mViewModel
                )
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
