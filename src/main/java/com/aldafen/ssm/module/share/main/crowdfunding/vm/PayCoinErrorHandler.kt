/*
 * Posts the error to ZBJPublishError so observers can react, then shows its message as a black
 * toast.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

class PayCoinErrorHandler(
    private val viewModel: CrowdfundingViewModel
) {
    suspend fun handle(e: Throwable) {
        viewModel.ZBJPublishError.postValue(e)
        val message = e.message.orEmpty()
        // A null or empty message shows no toast, but the error is still posted.
        if (message.isNotEmpty()) {
            message.toastBlack()
        }
    }
}
