/*
 * Gson model of the flash-recognition JSON reply, with snake_case keys mapped to camelCase
 * properties, plus a helper that merges every channel's text.
 */
package com.aldafen.ssm.common.asr

import com.google.gson.annotations.SerializedName

/**
 * 腾讯云 ASR 响应数据结构类
 */
data class TencentAsrResponse(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("message") val message: String? = null,
    @SerializedName("request_id") val requestId: String? = null,
    @SerializedName("audio_duration") val audioDuration: Int = 0,
    @SerializedName("flash_result") val flashResult: List<AsrChannelResult>? = null
) {
    /**
     * 辅助函数：清洗拼接出干净的识别文本
     */
    fun getFullText(): String {
        // Channel texts are joined with single spaces, and a null text counts as empty; for
        // example, "a" and null give "a " and then "a". A null list gives "".
        return flashResult?.joinToString(" ") { it.text ?: "" }?.trim() ?: ""
    }
}
