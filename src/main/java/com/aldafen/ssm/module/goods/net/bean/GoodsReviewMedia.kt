/*
 * One image in a review's media list, flagged when it stands for a video.
 */
package com.aldafen.ssm.module.goods.net.bean

import com.aldafen.ssm.common.bean.ImageX

data class GoodsReviewMedia(
    val image: ImageX,
    val isVideo: Boolean,
)
