/*
 * Flow collector that hands each emitted list of RewardUserBane items to the callback as is, once
 * per emission, with no filtering or copying.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.module.ugsc.net.bean.video.RewardUserBane
import kotlinx.coroutines.flow.FlowCollector

class RewardsCollector(private val callback: (data:ArrayList<RewardUserBane>) -> Unit) : FlowCollector<ArrayList<RewardUserBane>> {
    override suspend fun emit(value: ArrayList<RewardUserBane>) {
        callback.invoke(value)
    }
}
