/*
 * Holds video data for a message; transcodeVideoUrl is the only nullable field.
 */
package com.aldafen.ssm.module.message.di.bean

import com.aldafen.ssm.common.bean.ImageX

data class CustomerMessageVideo(
    val transcodeVideoUrl: String?,
    val videoId: String,
    val videoImage: ImageX,
    val videoTime: Int,
    val videoUrl: String,
)
