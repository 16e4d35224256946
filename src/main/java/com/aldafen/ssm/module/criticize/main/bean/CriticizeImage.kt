/*
 * Describes one media item with size and URL; type selects image or video fields.
 */
package com.aldafen.ssm.module.criticize.main.bean

data class CriticizeImage(
    val height: Int?,
    val name: String?,
    val url: String?,
    val width: Int?,
    var type: Int = 0,              // 0: 图片，1: 视频
    var videoId: String = "",
    var videoUrl: String = "",
    var videoTime: Int = 0
)
