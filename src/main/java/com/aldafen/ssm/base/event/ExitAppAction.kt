package com.aldafen.ssm.base.event

/** 退出APP
 */
data class ExitAppAction(val isEnd: Boolean)
