/*
 * Toasts the exception message when loading created posts fails, and nothing is emitted to the
 * collector.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取我发布的帖子错误
 */
class PostMyCreatedErrorHandler {

    suspend operator fun invoke(collector: FlowCollector<List<Content>>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}
