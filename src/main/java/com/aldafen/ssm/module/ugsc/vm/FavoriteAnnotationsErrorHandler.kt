/*
 * Handles a flow error by passing its message, or an empty string if null, to toastBlack.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteAnnotationsErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}
