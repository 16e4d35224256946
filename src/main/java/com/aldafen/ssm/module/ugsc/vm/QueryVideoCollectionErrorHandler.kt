/*
 * On any error, calls the callback with null without showing a toast, and does not read the
 * throwable.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.module.ugsc.net.bean.video.VideoCollectionResp

internal class QueryVideoCollectionErrorHandler(private val callback: (data: VideoCollectionResp?) -> Unit) {
    operator fun invoke(error: Throwable) {
        callback(null)
    }
}
