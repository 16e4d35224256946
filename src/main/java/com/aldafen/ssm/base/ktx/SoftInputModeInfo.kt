/*
 * Value holder for three soft input mode flags: resize, pan and always visible.
 */
package com.aldafen.ssm.base.ktx

data class SoftInputModeInfo(
    val isAdjustResize: Boolean,
    val isAdjustPan: Boolean,
    val isAlwaysVisible: Boolean
)
