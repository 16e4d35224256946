/*
 * Supplies the style resource ID that ThemeManager uses for each theme.
 */
package com.aldafen.ssm.lib.theme

interface ThemeContextProvider {
    fun getThemeResId(mode: ThemeManager.ThemeType): Int
}
