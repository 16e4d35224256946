/*
 * Maps each ThemeType to an app style resource: BLUE gets the blue style, while YELLOW and every
 * other type fall back to the yellow style.
 */
package com.aldafen.ssm.app

import com.aldafen.ssm.R
import com.aldafen.ssm.lib.theme.ThemeContextProvider
import com.aldafen.ssm.lib.theme.ThemeManager.ThemeType

class AppThemeProvider : ThemeContextProvider {
    override fun getThemeResId(mode: ThemeType): Int {
        return when (mode) {
            ThemeType.YELLOW -> R.style.AppTheme_Yellow
            ThemeType.BLUE -> R.style.AppTheme_Blue
            else -> R.style.AppTheme_Yellow
        }

    }
}
