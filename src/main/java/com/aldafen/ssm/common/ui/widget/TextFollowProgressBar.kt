/*
 * Draws a 4 dp pill-shaped track along the bottom and fills it from the left up to the clamped
 * percent. It writes "N%" just above the bar, centred on the fill's end but kept inside the view;
 * onMeasure reserves room for that label.
 */
package com.aldafen.ssm.common.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.aldafen.ssm.common.R
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx

/** A rounded progress bar whose percentage label rides at the end of the filled part. */
class TextFollowProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val barHeight = 4 * density
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x33FFFFFF }
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ThemeKtx.getThemeColor(context, R.attr.skin_text_link_click)
    }
    private val label = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textSize = 10 * density }
    private val rect = RectF()
    private var progress = 0

    fun updateProgress(percent: Int) {
        progress = percent.coerceIn(0, 100)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Wanted height is the label's text size, the bar and a 4 dp gap; resolveSize lets the
        // parent cap it.
        val h = (label.textSize + barHeight + 4 * density).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val text = "$progress%"
        val textWidth = label.measureText(text)
        val barTop = height - barHeight
        rect.set(0f, barTop, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, track)
        // Width 200 at 30 percent ends the fill at 60; at 0 the fill is skipped.
        val end = width * progress / 100f
        rect.right = end
        if (end > 0) canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, fill)
        // The label is centred on the fill's end, then clamped: with textWidth 20, end 60 gives
        // 50, end 5 gives 0 and end 200 gives 180. The upper bound is floored at 0 so the range
        // stays valid when the text is wider than the view.
        val x = (end - textWidth / 2).coerceIn(0f, (width - textWidth).coerceAtLeast(0f))
        canvas.drawText(text, x, barTop - 2 * density, label)
    }
}
