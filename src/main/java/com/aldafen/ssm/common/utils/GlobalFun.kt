/*
 * Top-level helpers that open screens through ARouter paths with string extras, plus one EditText
 * focus helper. The user-home helper chooses between the own-home route and the other-user route.
 * Both web helpers open the same browser route and encode the nav-bar flag as "1" or "0".
 */
package com.aldafen.ssm.common.utils

import android.content.Intent
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.aldafen.ssm.common.manage.SpManager

/**
 * 全局功能函数
 */



//////////////////////ARouter跳转


/**
 * 用户主页（自己则进入我的主页，否则进入别人的用户主页）
 * @param userId 用户Id
 * @param postId 跳转到帖子回复页，帖子Id
 */
fun aRouterJumpUserHome(userId: Int?, postId: Int? = null) {
    // An id of 0 always takes the other-user branch. A null id passes the first check and reaches
    // isUserSelf as 0. The other-user branch sends null ids as null extras and starts the screen
    // with NEW_TASK and CLEAR_TOP.
    if (userId != 0 && SpManager.isUserSelf(userId ?: 0)) {
        // 跳转到自己的主页
        ARouter.getInstance()
            .build("/module_my/MineHomeActivity")
            .navigation()
    } else {
        // 跳转到其他用户主页
        ARouter.getInstance()
            .build("/module_my/MyOtherUserDetailsActivity")
            .withString("JUMP_TO_OTHERUSER", userId?.toString())
            .withString("JUMP_TO_POST_ID", postId?.toString())
            .withFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            .navigation()
    }
}

/**
 * 跳转H5
 * @param url 链接
 * @param showTitleBar 是否显示标题栏
 * @param title 显示的标题
 */
fun aRouterJumpWeb(url: String, showTitleBar: Boolean = false, title: String? = null) {
    // showTitleBar defaults to false, so the nav bar stays hidden unless the caller asks for it. A
    // null title is passed through as a null extra.
    ARouter.getInstance()
        .build("/module_home/BrowserActivity")
        .withString("url", url)
        .withString("webview_title", title)
        .withString("key_web_show_nav", if (showTitleBar) "1" else "0")
        .navigation()
}

/**
 * 跳转H5
 * @param url 链接
 * @param shareTitle 分享标题
 */
fun aRouterJumpWebWithShare(url: String, title: String, shareTitle: String, shareUrl: String, shareImg: String? = null, showNav: Boolean = true) {
    // Uses the same browser route as aRouterJumpWeb and adds the share extras. Here the nav bar
    // defaults to shown, and shareImg may be null.
    ARouter.getInstance()
        .build("/module_home/BrowserActivity")
        .withString("url", url)
        .withString("webview_title", title)
        .withString("key_web_share_title", shareTitle)
        .withString("key_web_share_url", shareUrl)
        .withString("key_web_share_img_url", shareImg)
        .withString("key_web_show_nav", if (showNav) "1" else "0")
        .navigation()
}

//////////////////////ARouter跳转




//////////////////////View关联

/**
 * EditText取消焦点并隐藏键盘
 */
fun EditText.clearFocusAndHideKeyboard() {
    this.clearFocus()
    KeyboardUtils.hideSoftInput(this)
}

//////////////////////View关联
