package com.aldafen.ssm.module.ugsc.net.bean.video

// 获取视频通话配置
data class CallConfigResponse(
    val sdkAppId: Int,
    val userSig: String
)
