/*
 * Pairs a speed's display label, such as "1.5x", with its numeric multiplier.
 */
package com.aldafen.ssm.common.manage

data class VideoSpeedBean(
    val speedStr: String,
    val speedValue: Float
)
