/*
 * Holds one crowdfunding trend entry for a multi-type list adapter, with its content, media,
 * location, counters and action details.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.Location
import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.common.ui.comment.Video

/**
 * The properties year, day, counter, images and id are vars, so they can be reassigned after
 * construction; year and day start as null unless passed.
 */
data class CrowdfundingTrend(
    val commentList: Any?,
    val content: String?,
    var counter: ShareCounter?,
    var images: List<ImageX>?,
    val location: Location?,
    val recordId: String?,
    val shareId: String?,
    val videoInfo: Video?,
    val likeCount: Int?,
    val actionInfo: CrowdfundingActionInfo?,
    val createTime: String?,
    var year: String? = null,
    var day: String? = null,
    var id: Int?
) : MultiItemEntity {
    /**
     * Always reports type 1, so every trend maps to the same adapter view type.
     */
    override val itemType: Int get() {
        return 1
    }
}
