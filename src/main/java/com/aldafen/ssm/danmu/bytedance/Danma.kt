package com.aldafen.ssm.danmu.bytedance

import android.app.Application

/**
 * Holds the application for the bullet-comment layer.
 */
object Danma {
    var application: Application? = null
        private set

    fun setApp(app: Application) {
        application = app
    }
}
