package com.aldafen.ssm.module.ugsc.net.bean.video

/**
 * 作品录入历史记录列表 请求参数体
 */
data class CopyrightHistoryReqBean(
    // 作品ID
    val postId: Int,
    // 当前页码
    val pageNum: Int,
    // 每页条数
    val pageSize: Int,
    // 是否已下架
    val downIf: Boolean
)
