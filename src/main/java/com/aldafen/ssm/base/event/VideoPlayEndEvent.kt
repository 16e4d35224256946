package com.aldafen.ssm.base.event

//视频播放完成事件
data class VideoPlayEndEvent(val isEnd: Boolean)
