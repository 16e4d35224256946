/*
 * Shows the exception message of a failed reward-list flow in a black toast and sends nothing to
 * the collector.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.RewardInfo
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

class MyRewardErrorHandler : suspend (FlowCollector<ArrayList<RewardInfo>>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ArrayList<RewardInfo>>, e: Throwable) {
        e.message.orEmpty().toastBlack()
    }
}
