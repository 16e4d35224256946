/*
 * Copies both matrices into float arrays when it is built, so later changes to the Matrix objects
 * passed in have no effect. One ValueAnimator runs from 0 to 1 over 300 ms, and each frame blends
 * the arrays into a single reused Matrix. start can run again after cancel because it clears the
 * cancelled flag.
 */
package com.aldafen.ssm.module.ugsc.view.gesture.touch.anim

import android.animation.ValueAnimator
import android.graphics.Matrix

/**
 * Animates a view matrix from [startMatrix] to [endMatrix] by interpolating its nine values; each
 * step goes to [updateMatrixToView], the end to [updateMatrixToViewFinish].
 */
abstract class VideoScaleEndAnimator(startMatrix: Matrix?, endMatrix: Matrix) {
    private val start = FloatArray(9).also { (startMatrix ?: Matrix()).getValues(it) }
    private val end = FloatArray(9).also { endMatrix.getValues(it) }
    private val step = FloatArray(9)
    private val matrix = Matrix()
    private var cancelled = false
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 300
        addUpdateListener {
            val f = it.animatedValue as Float
            // Each entry is blended linearly. A scale going from 3 to 1 is 2 at f = 0.5.
            for (i in 0 until 9) step[i] = start[i] + (end[i] - start[i]) * f
            matrix.setValues(step)
            updateMatrixToView(matrix)
        }
        addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                // ValueAnimator.cancel also ends the animation, so this flag keeps a cancelled run
                // from calling updateMatrixToViewFinish.
                if (!cancelled) updateMatrixToViewFinish()
            }
        })
    }

    protected abstract fun updateMatrixToView(transMatrix: Matrix)

    protected abstract fun updateMatrixToViewFinish()

    fun start() {
        cancelled = false
        animator.start()
    }

    fun cancel() {
        cancelled = true
        animator.cancel()
    }
}
