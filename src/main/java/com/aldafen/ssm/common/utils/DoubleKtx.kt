/*
 * Turns a Double into a price string: whole values lose the fraction, others round to two decimals
 * with trailing zeros trimmed.
 */
package com.aldafen.ssm.common.utils

import java.text.DecimalFormatSymbols
import java.util.Locale

fun Double.formatPrice(): String {
    return if (this % 1 == 0.0) {
        // 整数处理（不显示.00）
        toInt().toString()
    } else {
        // 保留两位小数，去除末尾无效的0
        val formatted = String.format(Locale.getDefault(), "%.2f", this)
        // Uses the same locale as the format, so the suffix check also matches comma separators.
        val separator = DecimalFormatSymbols.getInstance(Locale.getDefault()).decimalSeparator
        // 处理类似26.10的情况，去除末尾的0
        when {
            // A non-whole value can still round to zero decimals, e.g. 2.001 gives "2.00" and then
            // "2".
            formatted.endsWith("${separator}00") -> formatted.dropLast(3) // 去掉.00
            formatted.endsWith("0") -> formatted.dropLast(1) // 去掉末尾0
            else -> formatted
        }
    }
}
