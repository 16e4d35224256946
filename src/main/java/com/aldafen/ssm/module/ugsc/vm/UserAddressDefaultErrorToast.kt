/*
 * Shows a black toast with the throwable's message; when the message is null, an empty string is
 * shown instead.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
private object UserAddressDefaultErrorToast {

    suspend operator fun invoke(
        collector: FlowCollector<String>,
        e: Throwable,
    ) = toastBlack(e.message ?: "")
}
