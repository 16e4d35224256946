/*
 * Pairs a picked local media item with its uploaded remote URL and image record.
 */
package com.aldafen.ssm.common.aliyun

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.ImageX

data class UploadedMedia(
    val source: LocalMedia,
    val remoteUrl: String,
    val image: ImageX
)
