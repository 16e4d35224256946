package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.module.share.main.crowdfunding.bean.WithdrawalPublishResp
import kotlinx.coroutines.flow.FlowCollector

class ApplyDetailErrorHandler(private val model: CrowdfundingViewModel) {
    suspend operator fun invoke(flowCollector: FlowCollector<List<WithdrawalPublishResp>>, e: Throwable) {
        // The failure goes to ZBJPublishError first, then a toast shows its message or empty text.
        model.ZBJPublishError.postValue(e)
        if (e.message != null) toast(e.message!!) else toast("")
    }
}
