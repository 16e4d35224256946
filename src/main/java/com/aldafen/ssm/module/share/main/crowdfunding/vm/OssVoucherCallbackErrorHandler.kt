/*
 * Toasts the error, then still calls the callback with empty lists and no cover so the caller gets
 * a result.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.ImageX

internal suspend fun handleOssVoucherCallbackError(
    throwable: Throwable,
    callback: (
        List<ImageX>,
        ImageX?,
        List<ImageX>
    ) -> Unit
) {
    throwable.message.orEmpty().toast()
    callback.invoke(arrayListOf(), null, arrayListOf())
}
