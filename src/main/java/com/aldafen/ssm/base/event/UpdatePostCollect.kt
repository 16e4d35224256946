package com.aldafen.ssm.base.event

/*更新收藏事件*/
data class UpdatePostCollect(
    val postId: String,
    val collectIf: Boolean,
    val collectNum: Int,
)
