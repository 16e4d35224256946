/*
 * On failure, toasts the exception message (an empty string if it has none), then calls the
 * callback with null so the caller learns no list arrived.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.toast.toastBlack

internal class CollectionCandidateVideosErrorHandler(
    private val callback: (List<VideoDetailsBean>?) -> Unit
) {
    fun onError(e: Throwable) {
        toastBlack(e.message ?: "")
        callback.invoke(null)
    }
}
