package com.aldafen.ssm.common.web

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.common.constant.RouteUrl

/**
 * Opens a page in the app's browser screen with a title; a non-empty shareTitle shows its share
 * button.
 */
object WebIntent {
    fun start(activity: Activity, title: String, url: String, shareTitle: String) {
        ARouter.getInstance()
            .build(RouteUrl.Main.BrowserActivity)
            .withString("url", url)
            .withString("webview_title", title)
            .withString("key_web_share_title", shareTitle)
            .navigation(activity)
    }
}
