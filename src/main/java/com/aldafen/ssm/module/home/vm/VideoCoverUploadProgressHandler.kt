/*
 * Routes each OSS upload result. Success passes the cover image and path map to the optional
 * callback, and failure passes null with an empty map. Progress values are posted to the view
 * model's picturePublishProcess instead of the callback.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.aliyun.OssUploadResult
import com.aldafen.ssm.common.bean.ImageX

internal class VideoCoverUploadProgressHandler(
    private val callback: ((ImageX?, Map<String, String>) -> Unit)?,
    private val viewModel: HomeViewModel
) : (OssUploadResult) -> Unit {
    override fun invoke(result: OssUploadResult) {
        if (result is OssUploadResult.Success) {
            callback?.invoke(result.videoCoverImage, result.pathMap)
        } else if (result is OssUploadResult.Failure) {
            callback?.invoke(null, mutableMapOf())
        } else if (result is OssUploadResult.Progress) {
            // postValue can be called from any thread, and only the latest value still pending is
            // delivered.
            viewModel.picturePublishProcess.postValue(result.progress)
        }
    }
}
