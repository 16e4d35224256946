package com.aldafen.ssm.common.ui.widget

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.aldafen.ssm.common.R
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx

/** A tappable tail of text ("show all"), drawn in the theme's link colour without underline. */
class ShowAllSpan(context: Context, private val listener: View.OnClickListener?) : ClickableSpan() {
    private val color = ThemeKtx.getThemeColor(context, R.attr.skin_text_link_click)

    override fun onClick(widget: View) {
        listener?.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
