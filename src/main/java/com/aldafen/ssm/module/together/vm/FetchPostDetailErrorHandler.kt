/*
 * Handles a failed post-detail flow by toasting the error and then clearing the view model's post
 * detail.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

private class FetchPostDetailErrorHandler(private val model: TogetherViewModel) {
    suspend operator fun invoke(collector: FlowCollector<VideoDetailsBean>, e: Throwable) {
        e.message.orEmpty().toastBlack()
        // After a failure, observers of _postDetail see null instead of the value held before.
        model._postDetail.value = null
    }
}
