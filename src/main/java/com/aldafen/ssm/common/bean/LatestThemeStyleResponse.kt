/*
 * Carries a theme style string that may be null.
 */
package com.aldafen.ssm.common.bean

data class LatestThemeStyleResponse(
    val themeStyle: String?,
)
