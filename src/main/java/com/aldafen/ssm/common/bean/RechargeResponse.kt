/*
 * Pairs a recharge order's id with its order string, and neither may be null.
 */
package com.aldafen.ssm.common.bean

import androidx.annotation.Keep

@Keep
data class RechargeResponse(
    val ssmOrderId: String,
    val orderStr: String
)
