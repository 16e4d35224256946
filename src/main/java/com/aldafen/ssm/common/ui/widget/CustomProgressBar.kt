/*
 * Draws a horizontal progress bar made of a rounded track, a fill proportional to progress over
 * maxProgress, and a 40dp thumb that shows the whole-number percentage. Colours come from theme
 * attributes read once at construction, and one Paint is reused by switching its colour before
 * each shape. setProgressWithAnimation drives setProgress frame by frame from a ValueAnimator.
 */
package com.aldafen.ssm.common.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.aldafen.ssm.base.ktx.dp
import com.aldafen.ssm.base.ktx.sp
import com.aldafen.ssm.common.R
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx

class CustomProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    // 当前进度值
    private var progress: Float = 30f

    // 最大进度值
    private var maxProgress: Float = 100f

    // 圆角半径
    private val cornerRadius: Float = 100.dp.toFloat()

    // 绘图工具
    private val paint: Paint
    private val rect: RectF = RectF()

    private val dp40 = 40.dp.toFloat()
    /**
     * Kept so that a newer animated call can cancel the one still running.
     */
    private var animator: ValueAnimator? = null
    private val textColor =
        ThemeKtx.getThemeColor(context, R.attr.skin_text_anti_biding_thumb)

    private val bgColor =
        ThemeKtx.getThemeColor(context, R.attr.skin_bg_anti_biding_progress_bg)

    private val fgColor =
        ThemeKtx.getThemeColor(context, R.attr.skin_bg_anti_biding_progress_fg)

    private val shapeColor =
        ThemeKtx.getThemeColor(context, R.attr.skin_bg_anti_biding_thumb)

    init {
        paint = Paint().apply {
            textSize = 12.sp.toFloat()
            color = textColor
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
        }
    }

    /**
     * 设置进度值
     *
     * @param progress 进度值
     */
    fun setProgress(progress: Float) {
        // Values above maxProgress are dropped, so an animation frame past the maximum leaves the
        // bar where it was.
        if (progress <= maxProgress) {
            this.progress = progress
            invalidate()
        }
    }

    /**
     * 设置进度值
     *
     * @param progress 进度值
     */
    fun setProgressWithAnimation(progress: Float, duration: Long = 300L) {
        if (this.progress == progress) return

        // Cancelling first stops two animators from writing progress at once, and the new one
        // starts from wherever the old one stopped.
        animator?.cancel()

        animator = ValueAnimator.ofFloat(this.progress, progress).apply {
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                setProgress(value)
            }
        }

        animator?.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制背景
        val width: Float = width.toFloat()
        val height: Float = height.toFloat()
        val centerY = height / 2
        paint.color = bgColor
        // The track spans half the view height, centred vertically; for example, a 40px tall view
        // gives a track from y=10 to y=30.
        rect.set(0f, centerY - height / 4, width, centerY + height / 4)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        // 绘制进度
        paint.color = fgColor
        val progressWidth: Float = width * progress / maxProgress
        rect.set(0f, centerY - height / 4, progressWidth, centerY + height / 4)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        // 绘制圆形滑块
        paint.color = shapeColor
        // The thumb is 40dp wide and full height, and its right edge follows the fill. While the
        // fill is 40dp or narrower it stays pinned at the left edge; for example, a 90px fill with
        // 40dp at 120px puts the thumb at 0..120.
        rect.set(
            if (progressWidth > dp40) progressWidth - dp40 else 0f,
            0f,
            if (progressWidth > dp40) progressWidth else dp40,
            height
        )
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        paint.color = textColor
        // 绘制百分比文字
        val text = "${progress.toInt()}%"
        val textX = if (progressWidth > dp40) {
            progressWidth - dp40 / 2
        } else {
            dp40 / 2
        }
        // Adding a third of the text size lowers the baseline so the centre-aligned text sits
        // roughly at mid-height.
        val textY = centerY + paint.textSize / 3
        canvas.drawText(text, textX, textY, paint)
    }
}
