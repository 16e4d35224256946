/*
 * Gson envelope pairing a payload of type D with code, msg and requestId.
 */
package com.aldafen.ssm.common.bean

import com.google.gson.annotations.SerializedName

data class BaseV2Response<D>(
    val data: D,
    @SerializedName("code")
    val code: Int,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("requestId")
    val requestId: String
)
