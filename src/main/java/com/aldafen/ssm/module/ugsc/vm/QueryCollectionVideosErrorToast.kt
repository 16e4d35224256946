/*
 * On failure, toasts the error message and then calls the same kind of callback with null, so the
 * receiver sees an error as a missing response.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.ugsc.net.bean.video.CollectionRelatedVideosResp

internal class QueryCollectionVideosErrorToast(private val callback: (data: CollectionRelatedVideosResp?) -> Unit) {

    operator fun invoke(error: Throwable) {
        toastBlack(error.message.orEmpty())
        callback(null)
    }
}
