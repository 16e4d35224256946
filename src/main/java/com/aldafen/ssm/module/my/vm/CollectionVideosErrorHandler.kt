/*
 * Toasts the error message, falling back to an empty string, then signals the failure by calling
 * the callback with null instead of a response.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.my.activity.myvideoimage.CollectionRelatedVideosResp

internal class CollectionVideosErrorHandler(
    private val callback: (CollectionRelatedVideosResp?) -> Unit
) {
    fun onError(e: Throwable) {
        toastBlack(e.message ?: "")
        callback.invoke(null)
    }
}
