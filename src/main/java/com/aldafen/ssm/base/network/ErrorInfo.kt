package com.aldafen.ssm.base.network

/**
 *  参数错误详情
 */
data class ErrorInfo(
    var field: String?,
    var info: String?,
    var type: String?
)
