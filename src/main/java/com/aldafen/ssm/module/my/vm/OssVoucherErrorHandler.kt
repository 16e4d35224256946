/*
 * Handles a failed OSS config flow by passing the error's message to toastBlack, using an empty
 * string when the message is null.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal class OssVoucherErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<UGSCOSSConfigBean>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}
