/*
 * Handles a withdraw type flow failure by passing the exception message, or an empty string when
 * null, to toastBlack.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.my.di.bean.RechargeTypeResponse
import kotlinx.coroutines.flow.FlowCollector

internal class WithdrawTypeErrorHandler {
    suspend operator fun invoke(it: FlowCollector<RechargeTypeResponse>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}
