package com.aldafen.ssm.common.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A chat thumbnail of fixed size: with setBlockLayout(true), image changes after the first layout
 * only redraw it instead of laying out the message row again.
 */
class ChatFixedImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var blockLayout = false

    fun setBlockLayout(block: Boolean) {
        blockLayout = block
    }

    override fun requestLayout() {
        if (blockLayout && isLaidOut) {
            invalidate()
            return
        }
        super.requestLayout()
    }
}
