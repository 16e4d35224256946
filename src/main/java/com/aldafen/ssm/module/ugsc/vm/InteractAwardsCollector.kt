/*
 * Hands each emitted ArrayList of RewardGiftBane to a callback as it is, with no filtering, so
 * empty lists reach the callback too.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.module.ugsc.net.bean.video.RewardGiftBane
import kotlinx.coroutines.flow.FlowCollector

class InteractAwardsCollector(private val callback : (ArrayList<RewardGiftBane>)->Unit) : FlowCollector<ArrayList<RewardGiftBane>>{
    override suspend fun emit(value: ArrayList<RewardGiftBane>) {
        callback.invoke(value)
    }
}
