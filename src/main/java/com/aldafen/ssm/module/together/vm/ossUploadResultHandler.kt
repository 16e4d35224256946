/*
 * Converts OSS upload results into the code-based callback: success gives code 0 with images and
 * cover, failure gives code 1 with nulls.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.aliyun.OssUploadResult
import com.aldafen.ssm.common.bean.ImageX

/**
 * 处理 OSS 上传结果
 */
internal fun ossUploadResultHandler(
    callback: (Int, List<ImageX>?, ImageX?) -> Unit
): (OssUploadResult) -> Unit {
    // Progress results call nothing, so the callback sees only final outcomes.
    return { result ->
        when (result) {
            is OssUploadResult.Success -> {
                callback(0, result.normalImages, result.videoCoverImage)
            }
            is OssUploadResult.Failure -> {
                callback(1, null, null)
            }
            is OssUploadResult.Progress -> {
            }
        }
    }
}
