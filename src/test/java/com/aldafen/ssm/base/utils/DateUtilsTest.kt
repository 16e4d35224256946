/*
 * Pins the text that three DateUtils helpers produce, using worked millisecond and timestamp
 * values.
 */
package com.aldafen.ssm.base.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The time texts that video players, the call screen and the live end page show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DateUtilsTest {
    @Test
    fun videoDuration() {
        // timeParse rounds to whole seconds: 65,400 ms gives 01:05, and 59,600 ms rounds up to
        // 01:00.
        assertEquals("01:05", DateUtils.timeParse(65_400))
        assertEquals("01:00", DateUtils.timeParse(59_600))
        assertEquals("10:00", DateUtils.timeParse(600_000))
    }

    @Test
    fun callTimer() {
        assertEquals("01:05", DateUtils.getGapTime(65_000))
        assertEquals("12:30", DateUtils.getGapTime(750_000))
        // getGapTime adds an hour field only past 60 minutes: 3,725,000 ms is 1 h 2 min 5 s.
        assertEquals("1:02:05", DateUtils.getGapTime(3_725_000))
    }

    @Test
    fun liveDuration() {
        // dataGap formats the span between two timestamps with zero-padded hours and minutes.
        assertEquals("共01小时30分钟", DateUtils.dataGap("2024-05-01 20:00:00", "2024-05-01 21:30:00"))
    }
}
