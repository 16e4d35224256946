/*
 * Converts between float effect levels and integer slider progress in 0..100, with beauty levels
 * scaled against 9.0 and filter levels against 1.0; conversions to progress round to the nearest
 * integer, and no input is clamped.
 */
package com.aldafen.ssm.module.live.utils

import kotlin.math.roundToInt

object BeautyLevelConverter {
    const val PROGRESS_MIN = 0
    const val PROGRESS_MAX = 100

    private const val MAX_LEVEL_BEAUTY = 9.0f
    private const val MAX_LEVEL_FILTER = 1.0f

    // 滤镜等级转进度
    fun filterLevelToProgress(level: Float): Int {
        // Example: level 0.37 gives 0.37 / 1.0 * 100 = 37.
        return ((level / MAX_LEVEL_FILTER) * PROGRESS_MAX).roundToInt()
    }

    // 美颜等级转进度
    fun levelToProgress(level: Float): Int {
        // Example: level 4.5 gives 4.5 / 9.0 * 100 = 50, and 3.0 gives 33.3, which rounds to 33.
        return ((level / MAX_LEVEL_BEAUTY) * PROGRESS_MAX).roundToInt()
    }

    // 滤镜进度转等级
    fun progressToFilterLevel(progress: Int): Float {
        return progress * MAX_LEVEL_FILTER /  PROGRESS_MAX
    }

    // 美颜进度转等级
    fun progressToLevel(progress: Int): Float {
        // Inverse of levelToProgress without rounding, so progress 33 gives 2.97, not 3.0.
        return progress * MAX_LEVEL_BEAUTY / PROGRESS_MAX
    }

}
