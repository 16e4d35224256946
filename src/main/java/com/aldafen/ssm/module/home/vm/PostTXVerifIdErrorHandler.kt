/*
 * Reports a TXFaceInfoBean failure as a black toast of the exception message, with empty text when
 * the message is null.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.home.net.bean.TXFaceInfoBean

import kotlinx.coroutines.flow.FlowCollector

class PostTXVerifIdErrorHandler {
    suspend fun invoke(collector: FlowCollector<TXFaceInfoBean>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}
