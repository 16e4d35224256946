/*
 * Keeps the selected theme in a private preferences file, publishes it as a StateFlow, and maps it
 * to a style resource through the provider injected by init. init must run before applyTheme
 * changes the theme, since prefs is lateinit. Both style lookups fall back to App_Theme_Main while
 * no provider is set.
 */
package com.aldafen.ssm.common.theme

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.common.R

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 运行时主题管理器
 * 管理 App 的动态主题切换状态
 */
object ThemeManager {

    private const val PREF_NAME = "app_theme_config"
    private const val KEY_THEME_MODE = "key_current_theme"

    private lateinit var prefs: SharedPreferences

    // 外部注入的资源提供者
    private var themeProvider: ThemeContextProvider? = null

    // 定义主题类型
    enum class ThemeType(val value: String) {
        YELLOW("yellow"),
        BLUE("blue");

        companion object {
            // 根据 string 值查找
            fun fromValue(value: String?): ThemeType {
                // Unknown or null values fall back to YELLOW, so "green" or a missing entry yields
                // YELLOW.
                return values().find { it.value == value } ?: YELLOW // 默认为黄金亮眼
            }
        }
    }

    // 定义全局状态流
    private val _themeState = MutableStateFlow(ThemeType.YELLOW)
    /**
     * Read-only view of the mutable state; it starts as YELLOW until init loads the saved value.
     */
    val themeState: StateFlow<ThemeType> = _themeState

    /**
     * 初始化，读取持久化的主题设置
     * @param provider 模块注册的资源提供者
     */
    fun init(application: Application, provider: ThemeContextProvider) {
        prefs = application.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        this.themeProvider = provider
        
        // With no stored key the default "yellow" is read, giving YELLOW.
        val savedVal = prefs.getString(KEY_THEME_MODE, ThemeType.YELLOW.value)
        _themeState.value = ThemeType.fromValue(savedVal)
    }

    /**
     * 获取当前生效的主题资源 ID
     */
    fun getCurrentThemeRes(): Int =
        themeProvider?.getThemeResId(_themeState.value) ?: R.style.App_Theme_Main

    // 获取指定主题的资源ID
    fun getThemeResId(type: ThemeType): Int = 
        themeProvider?.getThemeResId(type) ?: R.style.App_Theme_Main

    // 应用新主题并让应用重启 (或刷新整个 Activity 任务栈)
    fun applyTheme(newTheme: ThemeType) {
        // Choosing the current theme does nothing: no write, no state change and no restart.
        if (_themeState.value == newTheme) return

        // 1. 持久化到文件
        prefs.edit().putString(KEY_THEME_MODE, newTheme.value).apply()
        
        // 2. 更新响应式状态
        _themeState.value = newTheme

        // 3. 清空任务栈并重新打开首页
        ARouter.getInstance().build("/module_home/HomeActivity")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
    }
}
