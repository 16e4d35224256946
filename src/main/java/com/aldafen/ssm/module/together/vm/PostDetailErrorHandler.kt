/*
 * Builds a post-detail flow error handler that sends the exception message to toastBlack, then
 * reports a null detail to the callback.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

private fun postDetailErrorHandler(
    callback: (VideoDetailsBean?) -> Unit
): suspend FlowCollector<VideoDetailsBean?>.(Throwable) -> Unit = { exception ->
    toastBlack(exception.message ?: "")
    callback(null)
}
