/*
 * Shows the message of an error from a VideoExtraContentResBean flow as a black toast, or an empty
 * string when none exists.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.VideoExtraContentResBean
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

class VideoExtraContentErrorHandler{
    suspend fun FlowCollector<VideoExtraContentResBean>.invoke(e: Throwable) {
        e.message.orEmpty().toastBlack()
    }
}
