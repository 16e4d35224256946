/*
 * On failure, shows the throwable's message with toastBlack, or an empty string if the message is
 * null; nothing is emitted to the collector.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.PrivacyBeanResponse
import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

class PrivacyErrorHandler {

    suspend operator fun invoke(it: FlowCollector<PrivacyBeanResponse>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}
