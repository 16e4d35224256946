/*
 * When a String flow fails, shows its exception message as a black toast, or an empty string if
 * the message is null.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

class BlockStatusErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}
