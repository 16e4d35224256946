package com.aldafen.ssm.base.event

/*更新点赞事件*/
data class UpdatePostLike(
    val postId: String,
    val likeIf: Boolean,
    val likeNum: Int,
)
