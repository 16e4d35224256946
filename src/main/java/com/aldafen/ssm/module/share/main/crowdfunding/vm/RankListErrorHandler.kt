package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

class RankListErrorHandler(
  private val viewModel: CrowdfundingViewModel
) {

  fun handle(it: Throwable) {
    // Posts to zBJPublishError, which wallet errors also use, before any toast.
    viewModel.zBJPublishError.postValue(it)
    val msg = it.message
    if (!msg.isNullOrEmpty()) {
      toastBlack(msg)
    }
  }
}
