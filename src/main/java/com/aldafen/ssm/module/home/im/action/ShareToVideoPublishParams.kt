/*
 * Bundles a video id, its image, local media and text as one immutable value.
 */
package com.aldafen.ssm.module.home.im.action

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.ImageX

data class ShareToVideoPublishParams(
    val videoId: String,
    val videoImage: ImageX,
    val videoLocalMedia: LocalMedia,
    val content: String
)
