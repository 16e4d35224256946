/*
 * When a flow of nullable values fails, shows the exception message as a black toast, or an empty
 * string if the message is null.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

class BindSocialErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Any?>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}
