/*
 * Models incremental VOD upload events: byte progress, one success, or a failure with an optional
 * code and message.
 */
package com.aldafen.ssm.common.aliyun

/**
 * 阿里云 VOD 上传增量结果。
 */
sealed class VodUploadResult {
    data class Progress(
        val uploadedSize: Long,
        val totalSize: Long
    ) : VodUploadResult() {
        /**
         * Whole percent, clamped to 0..100. For example, 512 of 2048 bytes gives 25, and a zero
         * total gives 0.
         */
        val percent: Int = if (totalSize > 0L) {
            ((uploadedSize * 100) / totalSize).toInt().coerceIn(0, 100)
        } else {
            0
        }
    }

    object Success : VodUploadResult()

    data class Failure(
        val code: String? = null,
        val message: String? = null
    ) : VodUploadResult()
}
