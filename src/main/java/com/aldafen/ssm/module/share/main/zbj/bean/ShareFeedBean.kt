/*
 * Holds one share feed entry as a data class with nullable fields, and marks it as a list item for
 * the recycler-view adapter library's multi-type adapters. The state fields (liked, collected,
 * shared in-app, activity status, counter, images) are var, so they can be changed on an existing
 * instance without copying it.
 */
package com.aldafen.ssm.module.share.main.zbj.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.Location
import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.common.ui.comment.Creator
import com.aldafen.ssm.common.ui.comment.Video

/**
 * Only excellentBonus has a default (null), so every other field must be passed. The generated
 * equals, hashCode and copy include the var fields, so changing a like flag or the counter changes
 * equality.
 */
data class ShareFeedBean(
        val beFriend: Boolean?,
        val createTime: String?,
        var haveInnerShared: Boolean?,//是否站内转发
        var haveShareCollected: Boolean?,//是否收藏分享
        var haveShareLiked: Boolean?,//是否赞过
        var images: List<ImageX>?,
        val location: Location?,
        val remainDays: Int?,
        val remainHours: Int?,
        val remainDesc: String?,
        val shareInfoAuditStatus: Int?,//分享审核状态
        val shareInfoAuditStatusDesc: String?,
        val shareInfoBudgetaryPrice: Int?,//预算
        val shareInfoContent: String?,
        val shareInfoDeadline: String?,
        val shareInfoId: String?,
        val shareInfoIsPublicBenefit: Int?,
        val shareInfoRule: Int?,
        val shareInfoRuleSelfContent: String?,
        val shareInfoRuleDesc: String?,
        val shareInfoDealRule: String?,
        var shareInfoStatus: Int?,//分享活动状态
        var shareInfoStatusDesc: String?,
        val shareInfoSupplementary: String?,//甩手须知
        val shareInfoTitle: String?,
        val shareInfoType: Int?,
        val shareInfoTypeDesc: String?,
        val shareInfoWorkRsps: List<ZBJShareInfoWorkBean>?,
        val userInfo: Creator?,
        val videoInfo: Video?,
        val shareTypeId: Int?,
        val workNum: Int?,
        var counter: ShareCounter?,//分享计数器
        val id: Int?,
        val invoiceStatus: Int?,
        val publishTime: String?,
        val typeDesc: String?,
        val excellentBonus: String? = null) : MultiItemEntity {
    /**
     * Returns 1 whatever the field values, so every instance maps to the same view type in a
     * multi-type adapter.
     */
    override val itemType: Int get() {
        return 1
    }
}
