package com.aldafen.ssm.common.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.aldafen.ssm.common.R
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx

/**
 * The burst circle of the like animation: a disc that grows with [outerProgress] and is hollowed
 * out from the centre as [innerProgress] grows.
 */
class CircleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = ThemeKtx.getThemeColor(context, R.attr.skin_text_link_click)
    }

    var outerProgress = 0f
        set(value) { field = value; invalidate() }
    var innerProgress = 0f
        set(value) { field = value; invalidate() }

    override fun onDraw(canvas: Canvas) {
        val max = minOf(width, height) / 2f
        val outer = max * outerProgress
        val inner = max * innerProgress
        if (outer <= inner) return
        paint.strokeWidth = outer - inner
        canvas.drawCircle(width / 2f, height / 2f, (outer + inner) / 2, paint)
    }
}
