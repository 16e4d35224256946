/*
 * Nullable data holder for a withdrawal publish request; images, videoId and videoImage are var,
 * so they can be reassigned after construction.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.bean

import com.aldafen.ssm.common.bean.ImageX

data class WithdrawalPublishReq(
    val applyAmount: String?,
    val applyState: String?,
    val applyUserId: Int?,
    val haveVideo: Int?,
    var images: MutableList<ImageX>?,
    val likeToVisit: Int?,
    val targetId: String?,
    val targetType: Int?,
    var videoId: String?,
    var videoImage: ImageX?
)
