/*
 * After the usual measure, replaces the height with the width times the drawable's height-to-width
 * ratio, ignoring the height spec.
 */
package com.aldafen.ssm.common.ui.widget.card

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image view whose height follows its image's aspect ratio at the measured width. */
class SrcImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val d = drawable ?: return
        // Without a drawable or an intrinsic size the standard measure stands, which also keeps
        // the division below from using zero.
        if (d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        val w = measuredWidth
        // Width 300 with a 400×200 image gives 300 × 200 / 400 = 150.
        setMeasuredDimension(w, w * d.intrinsicHeight / d.intrinsicWidth)
    }
}
