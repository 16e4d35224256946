/*
 * Draws a circular shutter: a translucent outer ring, a red progress arc over it while recording,
 * and a filled core. Every setter stores its value and calls invalidate, so onDraw works purely
 * from state, recording, progress and maxProgress. The core is red only for state 1; any other
 * state gives white.
 */
package com.aldafen.ssm.module.publish.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The shutter button of the capture layer: state 1 records video (red core), state 2 takes a
 * photo (white core). While recording, a ring fills with the elapsed time up to [maxProgress] ms.
 */
class RecorderProgressButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var maxProgress = 60000
    private var state = 1
    private var recording = false
    private var progress = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arc = RectF()

    fun setCurrentState(state: Int) {
        this.state = state
        invalidate()
    }

    fun isRecording() = recording

    fun setRecording(recording: Boolean) {
        this.recording = recording
        invalidate()
    }

    fun setProgress(ms: Int) {
        // Clamped against the current maxProgress. For example, -5 becomes 0 and 70000 becomes
        // 60000. A later change to maxProgress does not re-clamp.
        progress = ms.coerceIn(0, maxProgress)
        invalidate()
    }

    fun reset() {
        // state is left unchanged, so the button keeps its video or photo mode.
        recording = false
        progress = 0
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // For a 200×200 view: cx = cy = 100, ring = 12 and r = 94, so the stroke stays inside the
        // bounds.
        val ring = minOf(cx, cy) * 0.12f
        val r = minOf(cx, cy) - ring / 2
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = ring
        paint.color = Color.argb(if (isEnabled) 180 else 90, 255, 255, 255)
        canvas.drawCircle(cx, cy, r, paint)
        if (recording) {
            paint.color = Color.RED
            arc.set(cx - r, cy - r, cx + r, cy + r)
            // Starts at 12 o'clock. Progress 15000 of 60000 sweeps 90 degrees.
            canvas.drawArc(arc, -90f, 360f * progress / maxProgress, false, paint)
        }
        paint.style = Paint.Style.FILL
        paint.color = if (state == 1) Color.RED else Color.WHITE
        if (recording) {
            val s = r * 0.4f
            // At r = 94, the square's half-side is 37.6 with a corner radius of 9.4. When idle,
            // the core circle has radius 94 − 18 = 76.
            canvas.drawRoundRect(cx - s, cy - s, cx + s, cy + s, s / 4, s / 4, paint)
        } else {
            canvas.drawCircle(cx, cy, r - ring * 1.5f, paint)
        }
    }
}
