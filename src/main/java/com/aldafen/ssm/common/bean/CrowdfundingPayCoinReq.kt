/*
 * Coin payment request between payer and payee; the amount is sent as text and the target type
 * defaults to 3.
 */
package com.aldafen.ssm.common.bean

data class CrowdfundingPayCoinReq(
    val targetId: String?,
    val amount: String?,
    val payerUserId: Int?,
    val payeeUserId: Int?,
    val targetType: Int = 3
)
