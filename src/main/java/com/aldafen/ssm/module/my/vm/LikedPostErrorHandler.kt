/*
 * Reports a liked-posts flow failure by toasting the exception message and writing an error log
 * entry.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

/**
 * 处理喜欢帖子错误
 */
class LikedPostErrorHandler {

    suspend operator fun invoke(collector: FlowCollector<List<Content>>, e: Throwable) {
        toastBlack(e.message ?: "")
        L.e("aaaaaaa")
    }
}
