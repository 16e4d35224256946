/*
 * Immutable data class for one ranking entry with amount, time, rank and user.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.bean

import com.aldafen.ssm.common.ui.comment.Creator

data class CrowdfundingRanks(
    val amount: Int?,
    val createTime: String?,
    val rank: Int?,
    val userInfo: Creator?
)
