package com.aldafen.ssm.common.ui

/**
 * Tab 项（可选徽标数）。
 * @param title Tab 文案
 * @param badgeCount 徽标数
 */
data class BadgeTabItem(
    val title: CharSequence,
    val badgeCount: Int = 0
)
