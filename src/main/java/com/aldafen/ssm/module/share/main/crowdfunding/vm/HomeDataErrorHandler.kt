/*
 * Passes home-data failures to ZBJPublishError unchanged, with no toast.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

internal suspend fun CrowdfundingViewModel.handleHomeDataError(throwable: Throwable) {
    ZBJPublishError.postValue(throwable)
}
