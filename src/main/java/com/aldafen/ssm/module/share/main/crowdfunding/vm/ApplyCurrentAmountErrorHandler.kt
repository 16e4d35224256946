package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.base.utils.toast
import kotlinx.coroutines.flow.FlowCollector

class ApplyCurrentAmountErrorHandler(private val model: CrowdfundingViewModel) {

    suspend operator fun invoke(flowCollector: FlowCollector<String>, e: Throwable) {
        // The failure is posted to ZBJPublishError before the toast is shown.
        model.ZBJPublishError.postValue(e)
        if (e.message != null) toast(e.message!!) else toast("")
    }
}
