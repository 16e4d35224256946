package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean
import kotlinx.coroutines.flow.FlowCollector

class CrowdfundingDetailsErrorHandler(private val model: CrowdfundingViewModel) {
    suspend operator fun invoke(flowCollector: FlowCollector<CrowdfundingFeedBean>, e: Throwable) {
        // The failure goes to ZBJPublishError first, then a toast shows its message or empty text.
        model.ZBJPublishError.postValue(e)
        if (e.message != null) toast(e.message!!) else toast("")
    }
}

/**
 * Posts the error, then toasts its message (empty if null).
 */
internal suspend fun CrowdfundingViewModel.handleCrowdfundingDetailsError(throwable: Throwable) {
    ZBJPublishError.postValue(throwable)
    throwable.message.orEmpty().toast()
}
