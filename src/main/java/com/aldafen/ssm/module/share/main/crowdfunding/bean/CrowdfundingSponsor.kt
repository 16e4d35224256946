/*
 * Immutable holder for one sponsor's amount, avatar, creation time, nickname and user id.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.bean

data class CrowdfundingSponsor(
    val amount: Int?,
    val avatar: String?,
    val createTime: String?,
    val nickname: String?,
    val userId: Int?
)
