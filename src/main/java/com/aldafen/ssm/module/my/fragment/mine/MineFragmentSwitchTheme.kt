/*
 * After a theme switch, waits one second, closes any loading dialog, then toasts the active theme.
 */
package com.aldafen.ssm.module.my.fragment.mine

import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.dialog.LoadingDialog
import com.aldafen.ssm.lib.theme.ThemeManager
import kotlinx.coroutines.delay

/** 延迟结束 loading 并展示切换结果。 */
internal suspend fun showThemeSwitchedToast(targetTheme: ThemeManager.ThemeType) {
    delay(1000)
    LoadingDialog.dismissAny()
    // Any theme other than YELLOW gets the second message.
    toast(if (targetTheme == ThemeManager.ThemeType.YELLOW) "已切换国风版主题" else "已切换青花瓷主题")
}
