/*
 * On a like-result failure, passes the exception message, or an empty string if absent, to
 * toastBlack.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal class PostLikeErrorHandler {
    suspend operator fun invoke(it: FlowCollector<String>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}
