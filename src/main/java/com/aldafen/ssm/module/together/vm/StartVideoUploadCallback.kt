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
        // Maps results to CODE_SUCCESS and CODE_ERROR; progress events are ignored, so the
        // callback fires only on Success or Failure.
        when (uploadResult) {
            VodUploadResult.Success -> callback(TogetherViewModel.CODE_SUCCESS)
            is VodUploadResult.Failure -> callback(TogetherViewModel.CODE_ERROR)
            is VodUploadResult.Progress -> Unit
        }
    }
}
