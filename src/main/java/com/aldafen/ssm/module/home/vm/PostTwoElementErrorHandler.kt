/*
 * Shows a failure's message in a black toast, or empty text when the message is null.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

/**
 * 二元素验证异常处理器
 */
internal class PostTwoElementErrorHandler {
    fun handle(e: Throwable) {
        toastBlack(e.message ?: "")
    }
}
