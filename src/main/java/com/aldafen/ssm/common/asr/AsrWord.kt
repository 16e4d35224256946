/*
 * One recognized word with its start and end times, mapped from snake_case JSON keys by Gson.
 */
package com.aldafen.ssm.common.asr

import com.google.gson.annotations.SerializedName

data class AsrWord(
    @SerializedName("word") val word: String? = null,
    @SerializedName("start_time") val startTime: Int = 0,
    @SerializedName("end_time") val endTime: Int = 0
)
