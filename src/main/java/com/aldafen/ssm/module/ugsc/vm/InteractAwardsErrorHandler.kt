/*
 * Shows the message of an error from a RewardGiftBane list flow as a black toast; only the
 * throwable is read.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.ugsc.net.bean.video.RewardGiftBane
import kotlinx.coroutines.flow.FlowCollector

class InteractAwardsErrorHandler{
    suspend fun FlowCollector<ArrayList<RewardGiftBane>>.invoke(e: Throwable) {
        e.message.orEmpty().toastBlack()
    }
}
