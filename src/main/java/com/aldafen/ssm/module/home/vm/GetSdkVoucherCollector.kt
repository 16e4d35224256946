/*
 * Passes each voucher the flow emits straight to the callback, in the coroutine that collects the
 * flow.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.UGSCSdkVoucherBean

import kotlinx.coroutines.flow.FlowCollector

class GetSdkVoucherCollector(private val callback: (UGSCSdkVoucherBean) -> Unit) :
    FlowCollector<UGSCSdkVoucherBean> {
    override suspend fun emit(value: UGSCSdkVoucherBean) {
        callback.invoke(value)
    }
}
