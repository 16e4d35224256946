package com.aldafen.ssm.base.event

/*更新转发事件*/
data class UpdateShareWorkForward(
    val shareWorkId: String,
    val forwardNum: Int,
    val fromPage:String,
)
