/*
 * Reports a failed login-device flow to the user as a black toast and emits nothing downstream.
 */
package com.aldafen.ssm.module.login.vm

import com.aldafen.ssm.common.bean.LoginSuccessfulBean
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

class LoginDeviceErrorHandler {
    suspend operator fun invoke(
        ethrow: FlowCollector<LoginSuccessfulBean>,
        e: Throwable
    ) {
        // A throwable with no message yields an empty toast.
        toastBlack(e.message?:"")
    }
}
