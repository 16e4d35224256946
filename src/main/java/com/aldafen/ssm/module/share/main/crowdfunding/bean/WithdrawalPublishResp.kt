package com.aldafen.ssm.module.share.main.crowdfunding.bean

import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.ui.comment.Video

/**
 *
 * @description: 提现记录
 */

data class WithdrawalPublishResp(
    val applyAmount: String?,   //提现金额
    val applyId: String?,
    val applyStage: String?,
    val applyState: String?,    //提现描述
    val applyStatus: Int?,      //提现状态
    val applyUserId: Int?,
    val applyWithdrawChannel: Int?,
    var images: List<ImageX>?,
    val likeToVisit: Int?,
    val targetId: String?,
    val targetType: Int?,
    val videoInfo: Video?
)
