/*
 * Keeps the app's current theme in a StateFlow, saves it to private SharedPreferences and maps it
 * to a style resource through a provider that is passed in once. init must run first, because it
 * binds the preferences, stores the provider and loads the saved theme. applyTheme and switchTheme
 * then save and publish changes, while saveTheme only saves. Style lookups fall back to
 * R.style.Default_Theme while no provider is set.
 */
package com.aldafen.ssm.lib.theme

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object ThemeManager {
    private const val PREF_NAME = "app_theme_config"
    private const val KEY_THEME_MODE = "key_current_theme"

    private lateinit var prefs: SharedPreferences

    private var themeProvider: ThemeContextProvider? = null

    enum class ThemeType(val value: String, val webValue: String) {
        YELLOW("yellow", "light"),
        BLUE("blue", "dark");

        companion object {
            /**
             * Unknown or null strings map to BLUE, so a missing stored value, or one such as
             * "green", yields BLUE.
             */
            fun fromValue(value: String?): ThemeType =
                entries.firstOrNull { it.value == value } ?: BLUE
        }
    }

    private val _themeState = MutableStateFlow(ThemeType.BLUE)
    val themeState: StateFlow<ThemeType> = _themeState

    fun init(application: Application, provider: ThemeContextProvider) {
        prefs = application.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        themeProvider = provider
        val saved = prefs.getString(KEY_THEME_MODE, ThemeType.BLUE.value)
        _themeState.value = ThemeType.fromValue(saved)
    }

    fun getCurrentThemeRes(): Int = themeProvider?.getThemeResId(_themeState.value) ?: R.style.Default_Theme
    /**
     * The JVM name stops this getter from clashing with the getCurrentThemeRes function.
     */
    val currentThemeRes: Int @JvmName("currentThemeRes") get() = getCurrentThemeRes()
    fun getThemeResId(type: ThemeType): Int = themeProvider?.getThemeResId(type) ?: R.style.Default_Theme

    fun applyTheme(newTheme: ThemeType) {
        // StateFlow already ignores equal values, so this return mainly skips a redundant
        // preference write.
        if (_themeState.value == newTheme) return
        prefs.edit().putString(KEY_THEME_MODE, newTheme.value).apply()
        _themeState.value = newTheme
    }

    /**
     * Uses the blocking commit, hence the IO dispatcher; returns commit's success flag and leaves
     * themeState unchanged.
     */
    suspend fun saveTheme(type: ThemeType) = withContext(Dispatchers.IO) {
        prefs.edit().putString(KEY_THEME_MODE, type.value).commit()
    }

    fun switchTheme() {
        val newTheme = if (themeState.value == ThemeType.YELLOW) ThemeType.BLUE else ThemeType.YELLOW
        applyTheme(newTheme)
    }

    fun isStatusDarkFont(): Boolean {
        return when (_themeState.value) {
            ThemeType.YELLOW -> true
            ThemeType.BLUE -> false
        }
    }
}
