/*
 * On publish failure, toasts the message, or empty text when it is null, then calls the callback
 * with null.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.base.utils.toast

/**
 * 发布帖子异常处理器
 */
internal class PublishErrorHandler(
    private val callback: (String?) -> Unit
) {
    fun handle(e: Throwable) {
        toast(e.message ?: "")
        callback(null)
    }
}
