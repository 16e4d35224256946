/*
 * Shows a black toast of the throwable's message, using an empty string when the message is null.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
private object WantRewardErrorToast {

    suspend operator fun invoke(
        collector: FlowCollector<String>,
        e: Throwable,
    ) = toastBlack(e.message ?: "")
}
