package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.aliyun.OssUploadResult
import com.aldafen.ssm.common.bean.ImageX

/**
 * 处理 OSS 上传结果
 */
internal fun ossUploadResultHandler(
    callback: (Int, List<ImageX>?, ImageX?) -> Unit
): (OssUploadResult) -> Unit {
    // CODE_SUCCESS comes with images and cover, CODE_ERROR with nulls; progress updates are
    // ignored.
    return { result ->
        when (result) {
            is OssUploadResult.Success -> {
                callback(TogetherViewModel.CODE_SUCCESS, result.normalImages, result.videoCoverImage)
            }
            is OssUploadResult.Failure -> {
                callback(TogetherViewModel.CODE_ERROR, null, null)
            }
            is OssUploadResult.Progress -> {
            }
        }
    }
}
