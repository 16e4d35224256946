/*
 * Reports a feed-list failure as a black toast of the exception message, with empty text when the
 * message is null.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.home.net.bean.FeedListBean

import kotlinx.coroutines.flow.FlowCollector

class PostLbsfeedsErrorHandler {
    // 错误处理逻辑
    suspend fun invoke(collector: FlowCollector<FeedListBean>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}
