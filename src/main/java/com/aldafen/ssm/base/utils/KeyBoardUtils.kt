/*
 * Shows and hides the soft keyboard for a view through the InputMethodManager, using the given
 * context or else the view's own. Each show or hide call returns early when the view is null, and
 * visibility is read from the root window insets.
 */
package com.aldafen.ssm.base.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object KeyBoardUtils {
    private fun imm(context: Context?, view: View?): InputMethodManager? =
        (context ?: view?.context)?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    fun openKeybord(context: Context?, view: View?) {
        view ?: return
        // Focus is requested first because the input method shows only for the focused view.
        view.requestFocus()
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly. showKeybord uses
        // SHOW_IMPLICIT instead, which the system may decline.
        imm(context, view)?.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    fun openKeybord(view: View?, context: Context?) = openKeybord(context, view)

    fun showKeybord(context: Context?, view: View?) {
        view ?: return
        view.requestFocus()
        imm(context, view)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun closeKeybord(context: Context?, view: View?) {
        view ?: return
        imm(context, view)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideKeybord(context: Context?, view: View?) = closeKeybord(context, view)

    fun isSoftKeyboardVisible(view: View): Boolean =
        ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) == true
}
