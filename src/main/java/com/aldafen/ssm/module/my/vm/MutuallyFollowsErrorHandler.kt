/*
 * Shows the message of an error from the mutual-follows flow as a toast, and nothing is emitted.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

class MutuallyFollowsErrorHandler {

    suspend operator fun invoke(collector: FlowCollector<FanListBean>,e:Throwable){
        toastBlack(e.message ?: "")
    }
}
