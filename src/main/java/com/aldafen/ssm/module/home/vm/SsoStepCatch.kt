/*
 * Error handler for the SSO step flow: it toasts the exception message, then reports the failure
 * to the callback.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.LoginSuccessfulBean
import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

class SsoStepCatch(private val callback: (LoginSuccessfulBean?) -> Unit) {
    suspend operator fun invoke(collector: FlowCollector<LoginSuccessfulBean?>, e: Throwable) {
        toastBlack(e.message ?: "")
        // Null is how the callback learns the step failed.
        callback.invoke(null)
    }
}
