/*
 * Reports a message-overview failure as a black toast of the exception message, with empty text
 * when the message is null.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.MessageHomeOverBean
import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

class PostOverViewMessageErrorHandler {
    suspend fun invoke(collector: FlowCollector<MessageHomeOverBean>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}
