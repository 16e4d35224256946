/*
 * Reports a personal-center failure as a black toast of the exception message, with empty text
 * when the message is null.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

class PostMyPersonalErrorHandler {
    suspend fun invoke(collector: FlowCollector<MyPersonalCenterBean>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}
