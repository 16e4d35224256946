package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.base.utils.toast

/**
 * Posts the error, then toasts its message (empty if null).
 */
internal suspend fun CrowdfundingViewModel.handleCrowdfundingDetailsError(throwable: Throwable) {
    ZBJPublishError.postValue(throwable)
    throwable.message.orEmpty().toast()
}
