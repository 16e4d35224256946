/*
 * Toasts the error's message and then calls the callback with null, so the receiver learns that no
 * voucher arrived.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.bean.UGSCSdkVoucherBean
import com.aldafen.ssm.common.ui.toast.toastBlack

class SdkVoucherErrorHandler(private val callback: (UGSCSdkVoucherBean?) -> Unit) {
    operator fun invoke(it: Throwable) {
        toastBlack(it.message ?: "")
        callback(null)
    }
}
