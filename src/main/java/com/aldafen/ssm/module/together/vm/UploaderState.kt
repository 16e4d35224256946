package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.aliyun.VodUploadResult

/** State of a video upload, as reported by the VOD uploader. */
enum class UploaderState {
    SUCCESS, FAILURE, UPDATING;

    companion object {
        fun of(result: VodUploadResult): UploaderState = when (result) {
            is VodUploadResult.Success -> SUCCESS
            is VodUploadResult.Failure -> FAILURE
            is VodUploadResult.Progress -> UPDATING
        }
    }
}
