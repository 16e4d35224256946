/*
 * Shows the exception message of a failed post-id query through toastBlack; orEmpty() replaces a
 * null message first.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<FirstContent>?>.toastQueryByPostIdError(e: Throwable) {
    e.message.orEmpty().toastBlack()
}
