/*
 * Holds one feed entry as a data class whose properties are all nullable, and implements
 * MultiItemEntity so a multi-type list adapter can ask it for a view type.
 */
package com.aldafen.ssm.common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.aldafen.ssm.common.ui.comment.Creator
import com.aldafen.ssm.common.ui.comment.Video

/**
 * The five var properties (counter, images, sponsorInfo, status, statusDesc) can change after
 * construction. Data-class equals, hashCode and copy include them, so mutating one changes the
 * instance's equality.
 */
data class ShareFeedBeanB(
    val category: Int?,
    val categoryDesc: String?,
    val certs: List<ImageX>?,
    val content: String?,
    var counter: ShareCounter?,
    val deadline: String?,
    var images: List<ImageX>?,
    val location: Location?,
    val needCoins: Int?,
    val remainDays: Int?,
    val remainHours: Int?,
    val resourceId: String?,
    val rewardRule: String?,
    val rewardRuleDesc: Any?,
    val shareId: String?,
    var sponsorInfo: CrowdfundingSponsorInfo?,
    var status: Int?,
    var statusDesc: String?,
    val supplementary: String?,
    val title: String?,
    val type: Int?,
    val typeDesc: String?,
    val userId: Int?,
    val userInfo: Creator?,
    val videoInfo: Video?,
    val createTime: String?,
    val remainDesc: String?,
    val actionInfo: CrowdfundingActionInfo?,
    val recordRsps: List<CrowdfundingTrend>?,
    val poolStatus: Int?,
    val poolStatusDesc: String?,
    val id: Int?,
    val totalAmount: Int?,
    val needAmount: Int?,
    val targetId: String?
) : MultiItemEntity {
    override val itemType: Int
        get() {
            // Returns 0 for every instance, whatever category or type hold, so all instances share
            // one view type.
            return 0
        }
}
