package com.aldafen.ssm.common.ui.comment

/** The user a reply answers, or a post's creator. */
data class ToUser(
    var avatar: String,
    var nickname: String,
    val userId: Int,
    val userTitle: Int
)
