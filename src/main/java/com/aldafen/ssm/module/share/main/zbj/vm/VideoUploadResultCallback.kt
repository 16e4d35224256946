/*
 * Reacts to a video upload result by calling the callback only on success, while failure and
 * progress results do nothing.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.common.aliyun.VodUploadResult

class VideoUploadResultCallback(
    private val callback: () -> Unit
) : (VodUploadResult) -> Unit {
    override fun invoke(result: VodUploadResult) {
        when (result) {
            // Success is matched by value rather than by an is check, unlike the other two cases.
            VodUploadResult.Success -> {
                callback()
            }

            // failure and progress are ignored
            is VodUploadResult.Failure -> {
            }

            is VodUploadResult.Progress -> {
            }
        }
    }
}
