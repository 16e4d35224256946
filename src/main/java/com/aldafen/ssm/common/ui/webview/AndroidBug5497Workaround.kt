package com.aldafen.ssm.common.ui.webview

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * With a full-screen or translucent window, adjustResize does not shrink the content for the
 * soft keyboard. This sizes the content view to the part of the window the keyboard leaves free.
 */
object AndroidBug5497Workaround {

    /** [fullScreen]: the content starts at the top of the screen, under the status bar. */
    fun assistActivity(activity: Activity, fullScreen: Boolean) {
        val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        val child: View = content.getChildAt(0) ?: return
        val params = child.layoutParams
        var previous = 0
        val rect = Rect()
        child.viewTreeObserver.addOnGlobalLayoutListener {
            child.getWindowVisibleDisplayFrame(rect)
            val usable = if (fullScreen) rect.bottom else rect.bottom - rect.top
            if (usable == previous) return@addOnGlobalLayoutListener
            val full = child.rootView.height
            params.height = if (full - usable > full / 4) usable else FrameLayout.LayoutParams.MATCH_PARENT
            child.requestLayout()
            previous = usable
        }
    }
}
