/*
 * Shows a failed detail flow's error message as a toast, falling back to an empty string when the
 * message is null.
 */
package com.aldafen.ssm.module.ugsc.topic.vm

import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.VideoDetailsBean
import kotlinx.coroutines.flow.FlowCollector

internal class PostDetailErrorHandler {

    suspend operator fun invoke(collector: FlowCollector<VideoDetailsBean>, e: Throwable) {
        toast(e.message ?: "")
    }

}
