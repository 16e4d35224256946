package com.aldafen.ssm.module.ugsc.view.gesture

import android.graphics.Matrix
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import android.widget.FrameLayout
import com.aldafen.ssm.common.ui.widget.VideoGestureLayout
import com.aldafen.ssm.module.ugsc.view.gesture.touch.IGestureLayer
import com.aldafen.ssm.module.ugsc.view.gesture.touch.adapter.IVideoTouchAdapter
import com.aldafen.ssm.module.ugsc.view.gesture.touch.anim.VideoScaleEndAnimator

/**
 * Gesture layer over a video container: taps, double taps and long presses go through a
 * [VideoGestureLayout]; a pinch scales the player's texture (0.5x to 3x) and springs back on release.
 */
class GestureLayer(private val container: FrameLayout, private val touchAdapter: IVideoTouchAdapter) :
    IGestureLayer, ScaleGestureDetector.OnScaleGestureListener {

    private val gestureLayout = VideoGestureLayout(container.context)
    private var listener: VideoGestureLayout.GestureLayoutListener? = null
    private val transMatrix = Matrix()
    private val values = FloatArray(9)
    private var lastFocusX = 0f
    private var lastFocusY = 0f
    private var endAnimator: VideoScaleEndAnimator? = null

    init {
        initTouchHandler()
    }

    override fun getContainer(): FrameLayout = container

    override fun initTouchHandler() {
        gestureLayout.scaleGestureDetector = ScaleGestureDetector(container.context, this)
        container.addView(
            gestureLayout,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    override fun onLayerRelease() {
        endAnimator?.cancel()
        container.removeView(gestureLayout)
    }

    fun setGestureLayoutListener(listener: VideoGestureLayout.GestureLayoutListener) {
        this.listener = listener
        gestureLayout.gestureLayoutListener = listener
    }

    /** true while the screen is cleared. */
    fun setScreenStatus(isClearScreen: Boolean) {
        gestureLayout.isClearScreen = isClearScreen
    }

    fun setScaleEnable(enable: Boolean) {
        gestureLayout.scaleEnable = enable
    }

    fun setLongPressEnable(enable: Boolean) {
        gestureLayout.longPressEnable = enable
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        endAnimator?.cancel()
        listener?.onScaleBegin()
        lastFocusX = detector.focusX
        lastFocusY = detector.focusY
        return touchAdapter.textureView != null
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val texture = touchAdapter.textureView ?: return false
        transMatrix.getValues(values)
        val current = values[Matrix.MSCALE_X]
        val factor = (current * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE) / current
        transMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
        transMatrix.postTranslate(detector.focusX - lastFocusX, detector.focusY - lastFocusY)
        lastFocusX = detector.focusX
        lastFocusY = detector.focusY
        texture.setTransform(transMatrix)
        if (!touchAdapter.isPlaying) texture.invalidate()
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        listener?.onScaleEnd()
        val texture = touchAdapter.textureView ?: return
        endAnimator = object : VideoScaleEndAnimator(Matrix(transMatrix), Matrix()) {
            override fun updateMatrixToView(transMatrix: Matrix) {
                this@GestureLayer.transMatrix.set(transMatrix)
                texture.setTransform(transMatrix)
            }

            override fun updateMatrixToViewFinish() {
                this@GestureLayer.transMatrix.reset()
                texture.setTransform(null)
            }
        }.also { it.start() }
    }

    private companion object {
        const val MIN_SCALE = 0.5f
        const val MAX_SCALE = 3f
    }
}
