/*
 * Shortens counts: 12345 gives "1.2w", 1500 gives "1.5k", and values under 1000 print unchanged.
 */
package com.aldafen.ssm.module.live.utils

import java.util.Locale

fun Long.formatLiveNum(): String {
    return when {
        this >= 10000 -> String.format(Locale.getDefault(), "%.1fw", this / 10000.0)
        this >= 1000 -> String.format(Locale.getDefault(), "%.1fk", this / 1000.0)
        else -> this.toString()
    }
}
