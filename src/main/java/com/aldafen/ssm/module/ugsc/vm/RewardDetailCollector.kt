/*
 * Flow collector that passes each emitted list of reward info to the callback unchanged.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.RewardInfo
import kotlinx.coroutines.flow.FlowCollector

class RewardDetailCollector(private val callback: (data:ArrayList<RewardInfo>) -> Unit) : FlowCollector<ArrayList<RewardInfo>> {
    override suspend fun emit(value: ArrayList<RewardInfo>) {
        callback.invoke(value)
    }
}
