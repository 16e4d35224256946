/*
 * Handles an OSS voucher flow failure by toasting the error message, substituting an empty string
 * when it is null.
 */
package com.aldafen.ssm.module.ugsc.topic.vm

import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import kotlinx.coroutines.flow.FlowCollector

internal class OssVoucherErrorHandler {

    suspend operator fun invoke(collector: FlowCollector<UGSCOSSConfigBean>, e: Throwable) {
        toast(e.message ?: "")
    }
}
