/*
 * Holds a music clip's url, name and nullable time bounds, and exposes the times scaled to whole
 * thousandths.
 */
package com.aldafen.ssm.common.bean

data class PictureMusicBean(
    val url: String?,
    val name: String?,
    val startTime: Float?,
    val endTime: Float?,
    val totalTime: Float?,
    ) {
    /**
     * Multiplies by 1000 and truncates toward zero, with null read as 0, so 1.5f gives 1500 and
     * null gives 0.
     */
    val startTimeX: Long
        get() = ((startTime ?: 0f) * 1000).toLong()

    /**
     * Same rule as startTimeX, applied to endTime.
     */
    val endTimeX: Long
        get() = ((endTime ?: 0f) * 1000).toLong()
}
