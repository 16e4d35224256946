package com.aldafen.ssm.common.ktx

import android.os.SystemClock
import android.view.View
import com.aldafen.ssm.common.utils.loginIntercept

/**
 * Runs [block] only for a logged-in user (others are sent to login). With [noDuplication], a
 * click within 1000 ms of the last accepted one is dropped.
 */
fun View.singleClickLoginIntercept(noDuplication: Boolean = false, block: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (noDuplication && lastClickTime != 0L && now - lastClickTime < 1000L) return@setOnClickListener
        lastClickTime = now
        loginIntercept { block(view) }
    }
}
