/*
 * Two failure paths for voucher requests: the suspend function only toasts, while the class also
 * calls its map-based callback with empty maps and a null cover.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.ImageX

internal suspend fun handleOssVoucherError(throwable: Throwable) {
    throwable.message.orEmpty().toast()
}

class OssVoucherErrorHandler(
  private val callback: (
    Map<String, ImageX>,
    ImageX?,
    Map<String, ImageX>
  ) -> Unit
) {

  fun handle(it: Throwable) {
    toast(it.message.orEmpty())
    callback(mutableMapOf(), null, mutableMapOf())
  }
}
