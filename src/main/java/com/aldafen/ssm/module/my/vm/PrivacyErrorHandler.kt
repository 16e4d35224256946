/*
 * Reacts to a privacy flow failure only by passing its message, or an empty string when null, to
 * toastBlack.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.PrivacyBeanResponse
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal class PrivacyErrorHandler {
    suspend operator fun invoke(it: FlowCollector<PrivacyBeanResponse>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}
