package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.MyRewardResponse
import com.aldafen.ssm.common.bean.RewardInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CountDownLatch

class MyRewardCollector(
    private val countDownLatch: CountDownLatch,
    private val response: Ref.ObjectRef<MyRewardResponse>,
    private val callback: (MyRewardResponse) -> Unit
) : FlowCollector<ArrayList<RewardInfo>> {


    override suspend fun emit(value: ArrayList<RewardInfo>) {
        countDownLatch.countDown()
        response.element.rewardInfoList = value
        // Runs only on the emit that brings the latch to zero; the list is stored first, so the
        // callback sees it.
        if (countDownLatch.count == 0L) callback(response.element)
    }

}
