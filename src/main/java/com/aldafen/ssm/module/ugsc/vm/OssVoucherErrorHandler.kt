/*
 * Passes a config-bean flow failure's message to toastBlack, substituting an empty string when the
 * message is null.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<UGSCOSSConfigBean?>.ossVoucherErrorHandler(cause: Throwable) {
    toastBlack(cause.message ?: "")
}
