package com.aldafen.ssm.base.event

/*更新消息未读数*/
data class UpdateTabNum(
    val unReadNum: Int,
)
