/*
 * Toasts the throwable's message, or empty text if null, without posting the error anywhere.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.base.utils.toast
import kotlinx.coroutines.flow.FlowCollector

class DelCommentErrorHandler {
    suspend operator fun invoke(flowCollector: FlowCollector<Any?>, e: Throwable) {
        if (e.message != null) toast(e.message!!) else toast("")
    }
}
