/*
 * Black variant of the shared toast style: it overrides only the text colour and background,
 * reading skin_text_toast_black and skin_bg_toast_black, while size, padding, elevation and
 * gravity still come from SsmToastCommon.createView.
 */
package com.aldafen.ssm.common.ui.toast

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue

import androidx.appcompat.view.ContextThemeWrapper

import com.aldafen.ssm.common.R
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx

class SsmToastBlack : SsmToastCommon() {

    override fun getTextColor(context: Context): Int {
        // Wrapping the context with ThemeManager.currentThemeRes makes the attribute resolve
        // against the current skin theme instead of the context's own theme.
        return ThemeKtx.getThemeColor(
            ContextThemeWrapper(context, ThemeManager.currentThemeRes),
            R.attr.skin_text_toast_black
        )
    }

    override fun getBackgroundDrawable(context: Context): Drawable {
        return GradientDrawable().apply {
            setColor(
                ThemeKtx.getThemeColor(
                    ContextThemeWrapper(context, ThemeManager.currentThemeRes),
                    R.attr.skin_bg_toast_black
                )
            )
            // 20dp converted to pixels, e.g. 60px at density 3.0, the same radius as the common
            // style.
            cornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics
            )
        }
    }
}
