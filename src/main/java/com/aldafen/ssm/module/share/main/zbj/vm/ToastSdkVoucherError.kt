/*
 * Shows the exception message of a failed SDK voucher request through toastBlack; orEmpty()
 * replaces a null message first.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.common.bean.UGSCSdkVoucherBean
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<UGSCSdkVoucherBean?>.toastSdkVoucherError(e: Throwable) {
    e.message.orEmpty().toastBlack()
}
