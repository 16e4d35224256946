/*
 * For a failed OSS config flow, passes the exception message, or an empty string, to toastBlack.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<UGSCOSSConfigBean>.ossVoucherErrorHandler(
    e: Throwable
) {
    toastBlack(e.message ?: "")
}
