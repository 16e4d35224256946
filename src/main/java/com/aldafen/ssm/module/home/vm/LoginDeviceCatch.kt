/*
 * Error handler for the device login flow: it only toasts the exception message; no callback hears
 * of the failure.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.LoginSuccessfulBean
import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

class LoginDeviceCatch {
    suspend operator fun invoke(collector: FlowCollector<LoginSuccessfulBean>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}
