/*
 * Converts a count of seconds into day/hour/minute/second parts or an HH:MM:SS string.
 */
package com.aldafen.ssm.module.goods.util

// 将秒转换为天、时、分、秒
fun secondsToDetailedTime(seconds: Long): TimeUnit {
    val validSeconds = seconds.coerceAtLeast(0) // 确保秒数非负

    // For example, 90061 seconds gives 1 day, 1 hour, 1 minute and 1 second; negative input comes
    // out as all zeros.
    val days = validSeconds / (24 * 3600)
    val remainderAfterDays = validSeconds % (24 * 3600)
    val hours = remainderAfterDays / 3600
    val remainderAfterHours = remainderAfterDays % 3600
    val minutes = remainderAfterHours / 60
    val remainingSeconds = remainderAfterHours % 60

    return TimeUnit(days, hours, minutes, remainingSeconds)
}

fun secondsToHMS(seconds: Long): String {
    if (seconds < 0) return "Invalid input"

    // Hours are not capped at 24: 90061 seconds formats as "25:01:01".
    val hours = seconds / 3600
    val remainingAfterHours = seconds % 3600
    val minutes = remainingAfterHours / 60
    val remainingSeconds = remainingAfterHours % 60

    return "%02d:%02d:%02d".format(hours, minutes, remainingSeconds)
}
