/*
 * Counts a shared seconds counter down once per second, then reloads the page data and cancels
 * mCountDownJobBySpikes.
 */
package com.aldafen.ssm.module.goods.fragment

import com.blankj.utilcode.util.LogUtils

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay

private suspend fun GoodsDetailItemFragment.countdownSpikesRefresh(countdownSec: Ref.LongRef, type: String) {
    while (countdownSec.element != 0L) {
        LogUtils.d("spikesCountdownRefresh $type: 倒计时=${countdownSec.element}")
        // Writing into the Ref makes the remaining count visible to anything holding the same
        // reference.
        countdownSec.element--
        delay(1000L)
    }
    LogUtils.d("spikesCountdownRefresh $type: 此阶段已结束")
    refreshPageData()
    delay(100L)
    mCountDownJobBySpikes?.cancel()
}
