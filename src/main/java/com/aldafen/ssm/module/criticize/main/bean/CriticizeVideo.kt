/*
 * Holds a criticize video's id, flv and plain URLs, an image and a time.
 */
package com.aldafen.ssm.module.criticize.main.bean

data class CriticizeVideo(
    val flvUrl: String?,
    val image: CriticizeImage?,
    val videoId: String?,
    val videoUrl: String?,
    val videoTime: Int? //视频时间
)
