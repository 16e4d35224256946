/*
 * Bundles a video id, its ImageX, picked LocalMedia and text content.
 */
package com.aldafen.ssm.common.bean

import com.luck.picture.lib.entity.LocalMedia

data class ShareToVideoPublishParams(
    val videoId: String,
    val videoImage: ImageX,
    val videoLocalMedia: LocalMedia,
    val content: String
)
