/*
 * Wraps a payload of type D with its response code, msg and requestId.
 */
package com.aldafen.ssm.common.bean

import com.google.gson.annotations.SerializedName

data class BaseResponse<D>(
    val data: D,
    @SerializedName("code")
    val code: Int,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("requestId")
    val requestId: String,
)
