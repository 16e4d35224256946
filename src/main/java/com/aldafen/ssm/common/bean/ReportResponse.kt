package com.aldafen.ssm.common.bean

/**
 * 举报和反馈公用实体
 */
data class ReportResponse(
    //描述
    val desc: String,
    //是否选中
    var selected: Boolean,
)
