/*
 * Dismisses the wrapped popup window whenever invoked; the view argument is ignored.
 */
package com.aldafen.ssm.module.live.activity

import android.view.View
import android.widget.PopupWindow

internal class PopupDismissListener(private val popupWindow: PopupWindow) : (View) -> Unit {
    override fun invoke(view: View) {
        popupWindow.dismiss()
    }
}
