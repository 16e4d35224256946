package com.aldafen.ssm.module.ugsc.bean

/**
 * 屏蔽作者请求
 */
data class DislikeAuthorRequest(
    /** 作者用户 ID */
    val bloggerUserId: String?,
    /** 原因（字符串，可空） */
    val reason: String? = null
)
