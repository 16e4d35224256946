/*
 * Maps a VOD upload result onto the integer callback: Success becomes 0 and any Failure becomes 1.
 * Progress events are ignored, so the callback fires only on Success or Failure.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.aliyun.VodUploadResult

/**
 * 阿里云视频上传结果回调。
 *
 * 所在函数：TogetherViewModel.startVideoUpload
 */
internal class StartVideoUploadCallback(
    private val callback: (Int) -> Unit,
) : (VodUploadResult) -> Unit {

    override fun invoke(uploadResult: VodUploadResult) {
        when (uploadResult) {
            VodUploadResult.Success -> callback(0)
            is VodUploadResult.Failure -> callback(1)
            is VodUploadResult.Progress -> Unit
        }
    }
}
