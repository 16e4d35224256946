/*
 * Formats a price for display, dropping the fraction when it is whole and otherwise rounding to
 * two decimals with trailing zeros removed.
 */
package com.aldafen.ssm.module.goods.net.bean

import java.util.Locale

/**
 * 将Double转换为String，整数不显示小数点，小数最多显示2位，末尾的0和.都去掉
 * 示例：
 * 3.00 -> "3"
 * 3.10 -> "3.1"
 * 3.11 -> "3.11"
 * 3.115 -> "3.12" (四舍五入到2位)
 */
fun formatPrice(price: Double): String {
    return if (price % 1 == 0.0) {
        // 整数，不显示小数点
        price.toInt().toString()
    } else {
        // 小数，最多显示2位
        var formatted = String.format(Locale.US, "%.2f", price)
        // 去掉末尾的.00
        if (formatted.endsWith(".00")) {
            // Reached when rounding turns a fraction into a whole number, e.g. 2.999 formats to
            // "3.00" and becomes "3".
            formatted = formatted.dropLast(3)
        } else if (formatted.endsWith("0")) {
            // 去掉末尾的0
            formatted = formatted.dropLast(1)
        }
        formatted
    }
}
