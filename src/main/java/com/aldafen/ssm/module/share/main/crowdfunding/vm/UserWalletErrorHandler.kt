/*
 * Posts the throwable to the view model's ZBJPublishError, then shows a black toast only when its
 * message is non-empty.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

class UserWalletErrorHandler(
  private val viewModel: CrowdfundingViewModel
) {

  fun handle(it: Throwable) {
    viewModel.ZBJPublishError.postValue(it)
    val msg = it.message
    if (!msg.isNullOrEmpty()) {
      toastBlack(msg)
    }
  }
}
