package com.aldafen.ssm.base.event

/*更新评论数量*/
data class UpdateCommentCount(
    var postId: String,
    val commentNum: Int,
)
