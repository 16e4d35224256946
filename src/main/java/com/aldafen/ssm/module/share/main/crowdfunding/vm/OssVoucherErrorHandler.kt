package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.base.utils.toast

/**
 * Only toasts the message (empty if null); posts no error.
 */
internal suspend fun handleOssVoucherError(throwable: Throwable) {
    throwable.message.orEmpty().toast()
}
