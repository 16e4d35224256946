package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

class RankListErrorHandler(
  private val viewModel: CrowdfundingViewModel
) {

  fun handle(it: Throwable) {
    // Posts to ZBJPublishError, which wallet errors also use, before any toast.
    viewModel.ZBJPublishError.postValue(it)
    val msg = it.message
    if (!msg.isNullOrEmpty()) {
      toastBlack(msg)
    }
  }
}
