/*
 * Groups a video id, two URL strings, an image and an integer videoTime, none of them nullable.
 */
package com.aldafen.ssm.common.bean

data class PromotionalVideoBean(
    val videoId: String,
    val flvUrl: String,
    val videoUrl: String,
    val image: ImageX,
    val videoTime: Int
)
