/*
 * Error handler for a flow of Content lists; it emits nothing and passes the exception message, or
 * an empty string if null, to toastBlack.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal class FavoritePostErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<List<Content>>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}
