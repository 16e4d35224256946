/*
 * Holds one crowdfunding post as nullable fields: content, media, sponsors, deadline countdown,
 * amounts, pool status and withdrawal-application state. It plugs into a multi-type list adapter
 * as a single item kind. Withdrawal status and stage are stored as raw Int codes, and nested enums
 * pair those codes with their display labels.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.Location
import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.common.ui.comment.Creator
import com.aldafen.ssm.common.ui.comment.Video

/**
 * 众筹帖子
 */
data class CrowdfundingFeedBean(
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
    val sponsorUserInfos: List<Creator>?,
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
    val publishTime: String?,
    val remainDesc: String?,
    var actionInfo: CrowdfundingActionInfo?,
    val recordRsps: List<CrowdfundingTrend>?,
    val poolStatus: Int?,
    val poolStatusDesc: String?,
    val id: Int?,
    val totalAmount: Int?,
    val needAmount: Int?,
    val targetId: String?,
    //提现申请状态 1 申请中 2 审核成功 3 审核失败 4 取消
    var applyStatus: Int? = null,
    var applyStatusDesc: String? = null,
    //提现申请阶段
    var applyStage: Int? = null,
):
    MultiItemEntity {

    /**
     * Codes 1 to 4 match the values documented for applyStatus; any other value has no constant
     * here.
     */
    enum class WithdrawApplyEnum(val code: Int, val des: String) {
        APPLYING(1, "申请中"),
        SUCCESS(2, "审核成功"),
        FAILURE(3, "审核失败"),
        CANCEL(4, "取消申请"),
    }

    /**
     * Codes 1 and 2 correspond to applyStage; neither enum offers a lookup from an Int code.
     */
    enum class WithdrawApplyStageEnum(val code: Int, val des: String) {
        FIRST(1, "第一阶段"),
        SECOND(2, "第二阶段"),
    }

    /**
     * Always 0, so every post uses the same view type, whatever its category or type values are.
     */
    override val itemType: Int get() {
        return 0
    }

}
