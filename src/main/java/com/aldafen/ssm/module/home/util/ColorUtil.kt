/*
 * Turns a color int into '#' plus eight uppercase hex digits.
 */
package com.aldafen.ssm.module.home.util

object ColorUtil {

    fun getColorString(color: Int): String {
        return String.format("#%08X", color)
    }

}
