package com.aldafen.ssm.common.asr

import com.google.gson.annotations.SerializedName

/** 单个声道的原始结果封装（Gson解析） */
data class AsrChannelResult(
    @SerializedName("channel_id") val channelId: Int = 0,
    @SerializedName("text") val text: String? = null,
    @SerializedName("sentence_list") val sentenceList: List<AsrSentence>? = null
)
