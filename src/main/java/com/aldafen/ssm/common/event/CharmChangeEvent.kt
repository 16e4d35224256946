package com.aldafen.ssm.common.event

/**
 * [魅力值变化] 事件
 */
data class CharmChangeEvent(val walletAmount: Long)
