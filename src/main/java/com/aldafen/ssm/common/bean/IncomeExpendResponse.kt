/*
 * Bundles three optional entries: invite income, cultural income and live-stream spending.
 */
package com.aldafen.ssm.common.bean

data class IncomeExpendResponse constructor(
    val inviteIncome: IncomeExpend?, // 邀请/赠送收益
    val cultureIncome: IncomeExpend?, // 文创收益
    val liveExpend: IncomeExpend?, // 直播消费
)
