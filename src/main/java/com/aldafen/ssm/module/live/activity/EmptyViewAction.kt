/*
 * Click handler that ignores the clicked view and does nothing.
 */
package com.aldafen.ssm.module.live.activity

import android.view.View

/**
 * 空点击操作
 */
internal object EmptyViewAction : (View) -> Unit {
    override fun invoke(it: View) {
    }
}
