package com.aldafen.ssm.common.im

/**
 * 钻石余额变化的事件。
 */
data class DiamondChangeEvent(
    val walletAmount: Long
)
