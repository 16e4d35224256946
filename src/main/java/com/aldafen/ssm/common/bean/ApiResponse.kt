/*
 * Generic envelope holding a payload of type D plus code, msg and requestId, which Gson reads from
 * matching JSON keys.
 */
package com.aldafen.ssm.common.bean

import com.google.gson.annotations.SerializedName

data class ApiResponse<D>(
    val data: D,
    @SerializedName("code")
    val code: Int,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("requestId")
    val requestId: String
)
