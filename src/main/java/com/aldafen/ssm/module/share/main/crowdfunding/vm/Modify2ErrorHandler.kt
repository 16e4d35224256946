/*
 * Posts the error to the view model's ZBJPublishError LiveData for observers, then toasts its
 * message, which is empty if null.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.base.utils.toast

class Modify2ErrorHandler(
    private val viewModel: CrowdfundingViewModel
) {
    suspend fun handle(e: Throwable) {
        viewModel.ZBJPublishError.postValue(e)
        e.message.orEmpty().toast()
    }
}
