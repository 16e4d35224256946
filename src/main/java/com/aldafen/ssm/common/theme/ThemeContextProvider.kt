package com.aldafen.ssm.common.theme

/**
 * 主题资源提供者接口
 * 用于让各 Business 模块注册自己的主题资源
 */
interface ThemeContextProvider {
    /**
     * 获取对应主题类型在当前模块内的 Style ID
     */
    fun getThemeResId(mode: ThemeManager.ThemeType): Int
}
