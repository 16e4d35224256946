/*
 * Passes each emitted voucher to a callback typed to accept null, which is the same shape
 * SdkVoucherErrorHandler calls with null.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.bean.UGSCSdkVoucherBean

class SdkVoucherCollector(private val callback: (UGSCSdkVoucherBean?) -> Unit) :
    kotlinx.coroutines.flow.FlowCollector<UGSCSdkVoucherBean> {
    override suspend fun emit(value: UGSCSdkVoucherBean) {
        callback(value)
    }
}
