/*
 * Request payload; amount is a string and targetType defaults to 3.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.bean

data class CrowdfundingPayCoinReq(
    val targetId: String?,
    val amount: String?,
    val payerUserId: Int?,
    val payeeUserId: Int?,
    val targetType: Int = 3,
)
