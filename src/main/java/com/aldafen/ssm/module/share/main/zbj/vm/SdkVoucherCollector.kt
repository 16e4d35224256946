/*
 * Passes each non-null SDK voucher bean straight to callback and drops null emissions, so callback
 * never receives null.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.common.bean.UGSCSdkVoucherBean
import kotlinx.coroutines.flow.FlowCollector

internal class SdkVoucherCollector(
    private val callback: (UGSCSdkVoucherBean) -> Unit
) : FlowCollector<UGSCSdkVoucherBean?> {
    override suspend fun emit(bean: UGSCSdkVoucherBean?) {
        if (bean != null) {
            callback(bean)
        }
    }
}
