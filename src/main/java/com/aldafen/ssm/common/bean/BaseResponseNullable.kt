package com.aldafen.ssm.common.bean

import com.google.gson.annotations.SerializedName

/**
 * 基础数据类型返回
 */
data class BaseResponseNullable<D>(
    val data: D,
    @SerializedName("code")
    val code: Int,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("requestId")
    val requestId: String
)
