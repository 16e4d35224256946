/*
 * Pairs a list of recharge offers with the firstRechargeIf flag.
 */
package com.aldafen.ssm.common.bean

data class LiveRechargeResponseData(
    val firstRechargeIf:Boolean,
    val goodsList:java.util.ArrayList<LiveRechargeResponse>
)
