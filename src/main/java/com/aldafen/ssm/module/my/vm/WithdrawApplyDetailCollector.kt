/*
 * Forwards each withdrawal record list a flow emits directly to the callback given at
 * construction.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.module.my.di.bean.WithDrawRecordResponse

import kotlinx.coroutines.flow.FlowCollector

/**
 * 功能描述：获取提现记录详情
 */
internal class WithdrawApplyDetailCollector<T>(
    private val callback: (ArrayList<WithDrawRecordResponse>) -> Unit,
) : FlowCollector<ArrayList<WithDrawRecordResponse>> {
    /**
     * The callback runs in the collecting coroutine, once per emitted list.
     */
    override suspend fun emit(value: ArrayList<WithDrawRecordResponse>) {
        callback(value)
    }
}
