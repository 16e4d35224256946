/*
 * One recognized sentence with its start and end times, a speaker id and an optional list of its
 * words, parsed by Gson.
 */
package com.aldafen.ssm.common.asr

import com.google.gson.annotations.SerializedName

data class AsrSentence(
    @SerializedName("text") val text: String? = null,
    @SerializedName("start_time") val startTime: Int = 0,
    @SerializedName("end_time") val endTime: Int = 0,
    @SerializedName("speaker_id") val speakerId: Int = 0,
    @SerializedName("word_list") val wordList: List<AsrWord>? = null
)
