/*
 * Holds a duration split into day, hour, minute and second parts.
 */
package com.aldafen.ssm.module.goods.util

data class TimeUnit(
    val days: Long,
    val hours: Long,
    val minutes: Long,
    val seconds: Long
)
