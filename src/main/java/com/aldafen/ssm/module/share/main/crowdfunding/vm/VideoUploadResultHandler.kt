/*
 * Runs the callback only when a VOD upload reports Success. Failure and Progress results are
 * received and then dropped.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.common.aliyun.VodUploadResult

class VideoUploadResultHandler(
    private val callback: () -> Unit
) : (VodUploadResult) -> Unit {
    override fun invoke(result: VodUploadResult) {
        when (result) {
            VodUploadResult.Success -> callback.invoke()
            is VodUploadResult.Failure -> {}
            is VodUploadResult.Progress -> {}
        }
    }
}
