/*
 * When a BlackListResponse flow fails, shows the exception message as a black toast, uses an empty
 * string if it is null, and emits nothing downstream.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.my.di.bean.BlackListResponse
import kotlinx.coroutines.flow.FlowCollector

class BlacklistErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<BlackListResponse>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}
