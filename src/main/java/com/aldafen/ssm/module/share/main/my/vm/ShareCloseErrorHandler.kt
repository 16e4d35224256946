/*
 * Catch-style handler for a String flow: posts the throwable to the view model's myShareError and
 * toasts its message.
 */
package com.aldafen.ssm.module.share.main.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

// 把错误回调做到一个独立的处理器
internal class ShareCloseErrorHandler(private val model: MyShareViewModel) {
    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
        model.myShareError.postValue(e)
        toastBlack(e.message ?: "")
    }
}
