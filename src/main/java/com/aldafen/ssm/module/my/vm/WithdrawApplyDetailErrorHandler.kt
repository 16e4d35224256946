/*
 * Reports a failed withdrawal-record request to the user by toasting the error's message.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.my.di.bean.WithDrawRecordResponse

import kotlinx.coroutines.flow.FlowCollector

/**
 * 功能描述：获取提现记录详情错误处理
 */
internal class WithdrawApplyDetailErrorHandler {

    suspend operator fun invoke(
        collector: FlowCollector<in ArrayList<WithDrawRecordResponse>>,
        e: Throwable,
    ) {
        // A null message is turned into an empty string, so toastBlack never receives null.
        toastBlack(e.message.orEmpty())
    }
}
