/*
 * Error handler for the voucher flow: it toasts the exception message, then reports the failure to
 * the callback.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.UGSCSdkVoucherBean
import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

class GetSdkVoucherCatch(private val callback: (UGSCSdkVoucherBean?) -> Unit) {
    suspend operator fun invoke(collector: FlowCollector<UGSCSdkVoucherBean?>, e: Throwable) {
        toastBlack(e.message ?: "")
        // Null is how the callback learns the request failed.
        callback.invoke(null)
    }
}
