/*
 * Turns upload results into outputs: each Progress value is posted to picturePublishProcess, and
 * Success passes its images and path map to the optional callback.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.aliyun.OssUploadResult
import com.aldafen.ssm.common.bean.ImageX

class OssUploadResultHandler(
    private val callback: ((List<ImageX>, Map<String, String>) -> Unit)?,
    private val viewModel: HomeViewModel,
) : (OssUploadResult) -> Unit {
    override fun invoke(result: OssUploadResult) {
        when (result) {
            is OssUploadResult.Progress -> {
                viewModel.picturePublishProcess.postValue(result.progress)
            }
            is OssUploadResult.Success -> {
                callback?.invoke(result.normalImages, result.pathMap)
            }
            is OssUploadResult.Failure -> {
                // A failure calls the same callback with an empty list and an empty map, so
                // callers tell failure apart by the empty results.
                callback?.invoke(ArrayList(), LinkedHashMap())
            }
        }
    }
}
