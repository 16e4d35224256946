package com.aldafen.ssm.base.event

/*更新删除CommentId*/
data class UpdateCommentDel(
    val postId: Int?,
    val commentId: String,
)
