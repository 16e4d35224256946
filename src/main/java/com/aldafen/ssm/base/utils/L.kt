/*
 * Logs to Logcat under one fixed tag at error, info and debug levels. A null message is written as
 * the text null.
 */
package com.aldafen.ssm.base.utils

import android.util.Log

/**
 * App log. enableDebuggable(false) turns the output off.
 */
object L {
    private const val TAG = "Aldafen"
    /**
     * Starts true, so logging stays on until it is disabled.
     */
    private var debuggable = true

    fun enableDebuggable(enable: Boolean) {
        debuggable = enable
    }

    @JvmStatic
    fun e(msg: String?) {
        if (debuggable) Log.e(TAG, msg.toString())
    }

    fun i(msg: String?) {
        if (debuggable) Log.i(TAG, msg.toString())
    }

    fun d(msg: String?) {
        if (debuggable) Log.d(TAG, msg.toString())
    }
}
