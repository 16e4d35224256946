/*
 * Top-level helpers that pass a message to the plain toast call, or to toastByStyle with
 * SsmToastBlack.
 */
package com.aldafen.ssm.common.ui.toast

import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.base.utils.toastByStyle

fun toastLight(msg: String) {
    toast(msg)
}

fun toastBlack(msg: String, delayMillis: Long = 0L) {
    toastByStyle(msg, SsmToastBlack(), delayMillis)
}

/**
 * On the JVM this extension compiles to toastBlack(String, long), which would clash with the
 * function above without the renamed name.
 */
@JvmName("toastBlackOf")
fun String.toastBlack(delayMillis: Long = 0L) = toastBlack(this, delayMillis)
