/*
 * Countdown shown after the host ends the live. It ticks once a second, updating the label. At
 * zero it hides the countdown, requests exit or switch, and advances the pager.
 */
package com.aldafen.ssm.module.live.activity

import com.blankj.utilcode.util.LogUtils
import com.aldafen.ssm.base.ktx.invisible
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun liveRoomFragmentV2AudienceHostEndLiveCountdown(
    countdown: Ref.IntRef,
    audience: LiveRoomFragmentV2Audience
) {
    // The repeat count is read once at the start. A start value of 3 shows 2s, 1s, 0s over three
    // seconds, and 0 does nothing.
    repeat(countdown.element) {
        delay(1000)
        --countdown.element
        audience.binding.tvCountdown.text = "${countdown.element}s"
        if (countdown.element == 0) {
            LogUtils.e("直播已关播，倒计时已结束，即将自动进入下一个直播间")
            audience.binding.layoutCountdown.invisible()
            audience.requestExitOrSwitchNextRoom()
            // The pager advances only if this fragment's page is still the current one, so a
            // viewer who already swiped away is not moved on.
            if (audience.audienceContainerViewModel.getCurrentItem() == audience.pagePosition) {
                audience.audienceContainerViewModel.next()
            }
        }
    }
}
