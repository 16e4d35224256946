/*
 * On failure, toasts the exception message, or a fixed fallback text if there is none, then passes
 * null to the callback.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.base.utils.toast

import kotlinx.coroutines.flow.FlowCollector

class PostFeedCreateErrorHandler(private val callback: (String?) -> Unit) {
    // 错误处理逻辑
    suspend fun invoke(collector: FlowCollector<String>, e: Throwable) {
        toast(e.message ?: "发布失败，请稍后再试")
        callback(null)
    }
}
