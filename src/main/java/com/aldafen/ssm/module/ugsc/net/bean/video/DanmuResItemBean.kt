package com.aldafen.ssm.module.ugsc.net.bean.video

/**
 * timeMsel is in milliseconds, so divide by 1000 for seconds.
 */
data class DanmuResItemBean(
    val id: Int,// 弹幕ID
    val userId: Int,//发表弹幕的用户ID
    val timeMsel: Long,// 弹幕出现时间：毫秒单位
    val content: String // 弹幕内容
)
