package com.aldafen.ssm.base.utils.bean

/**
 * When the splash sound may play: enable switches it, rangeConfig lists the time ranges and
 * rangeIntervalMinute the minutes between two plays.
 */
data class SplashPlayConfigBean(
    val enable: Boolean = false,
    val rangeIntervalMinute: Int = 0,
    val rangeConfig: List<RangeTimeBean>? = null
)

/** A time range "HH:mm" to "HH:mm"; spanDayIf marks one that runs past midnight. */
data class RangeTimeBean(
    val startTime: String = "",
    val endTime: String = "",
    val spanDayIf: Boolean = false,
    val interval_minute: Int = 0
)
