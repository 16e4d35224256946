package com.aldafen.ssm.module.share.main.Interact.bead

import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.common.ui.comment.Video

/**
 * 说明 : 我的创意(含参院)参与
 *
 */
data class InteractBean(
    val counter: ShareCounter?,
    val createTime: String?,
    val id: Int?,
    val images: List<ImageX>?,
    val sourceInfo: Any?,
    val status: Int?,
    val statusDesc: String?,
    val targetId: String?,
    val targetType: Int?,
    val title: String?,
    val videoInfo: Video?,
    val sourceId: String?,
    val sourceUserNickname: String?
)
