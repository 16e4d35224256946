package com.aldafen.ssm.module.home.net.bean

/**
 * 人脸识别信息
 *
 */
data class TXFaceInfoBean(
    val apiNonce: String,
    val apiSign: String,
    val apiUserId: String,
    val faceId: String,
    val orderNo: String
)
