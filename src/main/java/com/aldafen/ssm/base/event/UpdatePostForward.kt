package com.aldafen.ssm.base.event

/*更新转发事件*/
data class UpdatePostForward(
    val postId: String,
    val forwardNum: Long,
)
