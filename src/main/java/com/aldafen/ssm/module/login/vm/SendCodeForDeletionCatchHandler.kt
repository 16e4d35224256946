/*
 * Shows the error from a failed deletion-code send as a black toast, using empty text for a null
 * message.
 */
package com.aldafen.ssm.module.login.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal class SendCodeForDeletionCatchHandler() {

    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
        toastBlack(e.message.orEmpty())
    }
}
