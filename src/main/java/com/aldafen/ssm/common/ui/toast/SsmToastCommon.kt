/*
 * Supplies the toast library's IToastStyle view: createView builds one centred, wrap-content
 * TextView and asks the protected getters for each visual property. Colours are read from theme
 * attributes through a ContextThemeWrapper on ThemeManager.currentThemeRes, so each new view takes
 * the theme current when it is created. Sizes are converted from sp or dp to pixels with the
 * context's display metrics. Only getTextColor and getBackgroundDrawable are open, which is how
 * SsmToastBlack changes the colours while keeping the layout.
 */
package com.aldafen.ssm.common.ui.toast

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper

import com.hjq.toast.config.IToastStyle
import com.aldafen.ssm.common.R
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx

open class SsmToastCommon : IToastStyle<TextView> {
    override fun createView(context: Context): TextView {
        return TextView(context).apply {
            // Uses the platform's standard message id, so a lookup of android.R.id.message
            // resolves to this TextView.
            id = android.R.id.message
            gravity = getTextGravity(context)
            setTextColor(getTextColor(context))
            // getTextSize already returns pixels, so the unit must be PX; passing SP here would
            // scale the size twice.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize(context))
            val horizontalPadding = getHorizontalPadding(context)
            val verticalPadding = getVerticalPadding(context)
            // Relative padding keeps the start and end spacing correct in right-to-left layouts,
            // e.g. 30px by 22px at density 2.0.
            setPaddingRelative(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            background = getBackgroundDrawable(context)
            z = getTranslationZ(context)
        }
    }

    protected open fun getTextColor(context: Context): Int {
        return ThemeKtx.getThemeColor(
            ContextThemeWrapper(context, ThemeManager.currentThemeRes),
            R.attr.skin_text_toast
        )
    }

    protected fun getTextSize(context: Context): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 15f, context.resources.displayMetrics
        )
    }

    /**
     * toInt truncates: 15dp at density 1.5 is 22.5, giving 22px.
     */
    protected fun getHorizontalPadding(context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 15f, context.resources.displayMetrics
        ).toInt()
    }

    protected fun getVerticalPadding(context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 11f, context.resources.displayMetrics
        ).toInt()
    }

    protected open fun getBackgroundDrawable(context: Context): Drawable {
        return GradientDrawable().apply {
            setColor(
                ThemeKtx.getThemeColor(
                    ContextThemeWrapper(context, ThemeManager.currentThemeRes),
                    R.attr.skin_bg_toast
                )
            )
            cornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics
            )
        }
    }

    protected fun getTranslationZ(context: Context): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 3f, context.resources.displayMetrics
        )
    }

    protected fun getTextGravity(context: Context): Int {
        return Gravity.CENTER
    }
}
