/*
 * Error handler for the self-list flow: it toasts the exception message and leaves showSelfList
 * untouched, so observers get no update.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.ui.comment.ShowSelfListPagBean
import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

class ShowSelfListCatch {
    suspend operator fun invoke(collector: FlowCollector<ShowSelfListPagBean>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}
