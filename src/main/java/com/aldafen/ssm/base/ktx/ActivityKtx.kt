/*
 * Extension helpers on an Activity: toggle screenshot blocking, check the resumed state, decode
 * the window's soft-input mode, and return the focused EditText; each reads or changes only that
 * Activity's own window or lifecycle.
 */
package com.aldafen.ssm.base.ktx

import android.app.Activity
import android.view.WindowManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

/**
 * 防截屏
 */
fun Activity.isAllowScreenCapture(isAllow: Boolean) {
    // Passing false adds FLAG_SECURE, passing true clears it; with a null window nothing happens.
    if (!isAllow) {
        window ?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    } else {
        window ?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}

fun AppCompatActivity.isResumed(): Boolean {
    return this.lifecycle.currentState == Lifecycle.State.RESUMED
}

/**
 * Activity 软键盘模式辅助类
 */
fun Activity.getSoftInputModeInfo(): SoftInputModeInfo {
    // The adjust and state bits share one int, so each is masked apart; e.g. ADJUST_RESIZE plus
    // STATE_ALWAYS_VISIBLE gives resize and always-visible true, pan false.
    val mode = window.attributes.softInputMode
    return SoftInputModeInfo(
        isAdjustResize = (mode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
        isAdjustPan = (mode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN,
        isAlwaysVisible = (mode and WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE) == WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
    )
}


/**
 * Returns null when nothing has focus or the focused view is not an EditText.
 */
fun Activity.getCurrentFocusEditView(): EditText? {
    val view = currentFocus
    if (view is EditText) {
        return view
    }
    return null
}
