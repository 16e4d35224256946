/*
 * Shows the error's message as a toast, using an empty string when it is null.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.base.utils.toast

class QueryCommentErrorHandler {
    suspend fun handle(e: Throwable) {
        e.message.orEmpty().toast()
    }
}
