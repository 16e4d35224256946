/*
 * Merges MyRewardResponse emissions into one object held by a shared Ref, counting down a shared
 * latch on each emission and copying four fields over the earlier values.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.MyRewardResponse

import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

internal class MyRewardCollector(
    private val countDownLatch: CountDownLatch,
    private val responseRef: Ref.ObjectRef<MyRewardResponse>,
    private val callback: (MyRewardResponse) -> Unit
) : FlowCollector<MyRewardResponse> {
    override suspend fun emit(value: MyRewardResponse) {
        countDownLatch.countDown()
        // With a latch of 2, the second emission's fields overwrite the first's, and only then
        // does the merged object reach the callback.
        responseRef.element.activityContent = value.activityContent
        responseRef.element.inviteNum = value.inviteNum
        responseRef.element.ssmCoin = value.ssmCoin
        responseRef.element.rewardList = value.rewardList
        // The shared response is handed on only after every counted request has arrived
        if (countDownLatch.count == 0L) {
            callback(responseRef.element)
        }
    }
}
