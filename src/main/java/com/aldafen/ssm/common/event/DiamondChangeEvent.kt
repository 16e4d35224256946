package com.aldafen.ssm.common.event

/**
 * [钻石变化] 事件
 */
data class DiamondChangeEvent(val walletAmount: Long)
