/*
 * A view callback that ignores the view it receives.
 */
package com.aldafen.ssm.module.ugsc.picture.adapter

import android.view.View

/**
 * 空操作视图动作
 *
 * 接收View但不做任何处理
 */
object NoOpViewAction : (View) -> Unit {
    override fun invoke(view: View) {
    }
}
