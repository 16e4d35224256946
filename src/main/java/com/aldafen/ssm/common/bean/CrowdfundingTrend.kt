/*
 * Describes one crowdfunding trend entry for a multi-type list adapter, carrying text, images,
 * video, location, counters and action info.
 */
package com.aldafen.ssm.common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.aldafen.ssm.common.ui.comment.Video

/**
 * The counter and images fields are var so they can be replaced after construction, and year and
 * day start as null until assigned.
 */
data class CrowdfundingTrend(val commentList: Any?, val content: String?, var counter: ShareCounter?,
                             var images: List<ImageX>?, val location: Location?, val recordId: String?, val shareId: String?, val videoInfo: Video?, val likeCount: Int?, val actionInfo: CrowdfundingActionInfo?,
                             val createTime: String?, var year: String? = null, var day: String? = null, var id: Int?): MultiItemEntity{
    /**
     * Always returns 1, so every trend instance uses the adapter layout registered for item type
     * 1.
     */
    override val itemType: Int
        get() {
            return 1
        }
}
