package com.aldafen.ssm.base.event

/**
* 判断视频是否全局静音
 *
 */
data class AllVideoMuteEvent(val isMute:Boolean)
