/*
 * Click handler that swaps the live room's bottom bar for the chat input and brings up the
 * keyboard. A click is ignored when an earlier handled click on the same refs falls within
 * duration milliseconds. Example: duration 500, last handled at 1000, a tap at 1300 is dropped.
 */
package com.aldafen.ssm.module.live.activity

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.jvm.internal.Ref

class LiveRoomFragmentV2AudienceBottomClickChat(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val audience: LiveRoomFragmentV2Audience
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentClickTime = SystemClock.elapsedRealtime()
        // hasClick is false until the first handled click, so the first tap always passes whatever
        // lastClickTime holds.
        if (hasClick.element && currentClickTime - lastClickTime.element < duration) {
            // 点击太快了，将事件消耗掉
        } else {
            hasClick.element = true
            lastClickTime.element = currentClickTime
            audience.roomContentBinding.liveRoomBottom.root.visibility = View.GONE
            val chatBinding = audience.roomContentBinding.liveRoomChat
            chatBinding.root.visibility = View.VISIBLE
            chatBinding.etBottomMsg.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                // The keyboard runnable is queued on the UI thread, so it runs after this handler
                // returns and the input has focus.
                post(OpenChatKeyboardRunnable(audience))
            }
        }
        // Analytics tracking runs for every tap, including ones the debounce dropped.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
