/*
 * Shows the error's message as a toast, with empty text for a null message; the collector is
 * unused.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.base.utils.toast

import kotlinx.coroutines.flow.FlowCollector

class DelCommentErrorHandler  {

    suspend operator fun invoke(collector: FlowCollector<Any?>, e: Throwable) {
        toast(e.message ?: "")
    }
}
