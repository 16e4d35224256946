/*
 * When this reedited list flow fails, the exception message, or an empty string if it has none,
 * goes to toastBlack and nothing else happens.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.my.activity.myvideoimage.VideoImageReeditedBean
import kotlinx.coroutines.flow.FlowCollector

internal class VideoImageReeditedWhoListErrorHandler {
    suspend operator fun invoke(it: FlowCollector<ArrayList<VideoImageReeditedBean>>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}
