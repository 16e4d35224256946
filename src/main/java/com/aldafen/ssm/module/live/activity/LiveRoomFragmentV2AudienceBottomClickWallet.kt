/*
 * Debounced click handler that requests the user's wallet. WalletResponseHandler, built with the
 * fragment, handles the response.
 */
package com.aldafen.ssm.module.live.activity

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.jvm.internal.Ref

class LiveRoomFragmentV2AudienceBottomClickWallet(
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
            // Nothing changes on screen here; any visible result comes from the handler.
            audience.mCommonViewModel.userWallet(WalletResponseHandler(audience))
        }
        // Tracking runs for every tap.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
