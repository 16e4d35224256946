package com.aldafen.ssm.common.im

/**
 * Carries only the new amount as a Long, with no sender or time.
 */
data class CharmChangeEvent (
    val walletAmount: Long, // 魅力值金额
)
