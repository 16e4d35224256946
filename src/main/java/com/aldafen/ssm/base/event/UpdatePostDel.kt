package com.aldafen.ssm.base.event

/*更新删除PostId*/
data class UpdatePostDel(
    val postId: String,
    val formPage: String = "",
)
