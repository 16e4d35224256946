/*
 * Shows the comment-like failure message as a toast, using empty text when the message is null.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.base.utils.toast

import kotlinx.coroutines.flow.FlowCollector

class LikeCommentErrorHandler  {

    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
        toast(e.message ?: "")
    }
}
