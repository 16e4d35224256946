/*
 * Merges users from each emitted FansFollowResponse into the given list, decrementing the latch
 * per emission.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.FansFollowResponse
import com.aldafen.ssm.common.bean.User

import java.util.ArrayList
import java.util.concurrent.CountDownLatch

import kotlinx.coroutines.flow.FlowCollector

class FollowsMergeCollectorB(
    private val list: ArrayList<User>,
    private val countDown: CountDownLatch,
    private val callback: (ArrayList<User>) -> Unit
) : FlowCollector<FansFollowResponse> {
    override suspend fun emit(value: FansFollowResponse) {
        list.addAll(value.content)
        countDown.countDown()
        // Once the count stays at zero, every further emission calls the callback again with the
        // same grown list.
        if (countDown.count == 0L) {
            callback(list)
        }
    }
}
