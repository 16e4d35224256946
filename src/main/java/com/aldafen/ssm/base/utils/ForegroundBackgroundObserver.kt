package com.aldafen.ssm.base.utils

/** Told when the app as a whole comes to the foreground or goes to the background. */
interface ForegroundBackgroundObserver {
    fun foregroundBackgroundNotify(isForeground: Boolean)
}
