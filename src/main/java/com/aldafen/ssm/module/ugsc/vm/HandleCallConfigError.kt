/*
 * Lets a catch on a call config flow pass the error message, or empty text, to toastBlack.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.ugsc.net.bean.video.CallConfigResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CallConfigResponse?>.handleCallConfigError(e: Throwable) {
    toastBlack(e.message.orEmpty())
}
