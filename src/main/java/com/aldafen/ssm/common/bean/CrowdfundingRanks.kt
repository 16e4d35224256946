/*
 * Nullable data holder pairing a rank, amount and creation time with a Creator.
 */
package com.aldafen.ssm.common.bean

import com.aldafen.ssm.common.ui.comment.Creator

data class CrowdfundingRanks(
    val amount: Int?,
    val createTime: String?,
    val rank: Int?,
    val userInfo: Creator?
)
