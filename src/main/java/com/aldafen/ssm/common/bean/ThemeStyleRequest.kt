/*
 * Wraps one required, immutable themeStyle string.
 */
package com.aldafen.ssm.common.bean

data class ThemeStyleRequest(
    val themeStyle: String,
)
