/*
 * Suspends while counting the shared remaining seconds down to zero one per second, then reloads
 * the page and cancels the flash-sale countdown job.
 */
package com.aldafen.ssm.module.goods.fragment

import com.blankj.utilcode.util.LogUtils

import kotlinx.coroutines.delay

import kotlin.jvm.internal.Ref

/**
 * 秒杀倒计时，当前阶段结束后刷新页面数据
 */
internal suspend fun GoodsActivityDetailItemFragment.countdownSpikesRefresh(
    remainingSeconds: Ref.LongRef,
    type: String,
) {
    while (remainingSeconds.element != 0L) {
        LogUtils.d("spikesCountdownRefresh $type: 倒计时=${remainingSeconds.element}")
        // Decrementing the Ref lets other holders read the live remaining count.
        remainingSeconds.element--
        delay(1000)
    }
    LogUtils.d("spikesCountdownRefresh $type: 此阶段已结束")
    refreshPageData()
    delay(100)
    mCountDownJobBySpikes?.cancel()
}
