/*
 * Drives pinch zoom on the adapter's image view as its ScaleGestureDetector listener. onScaleBegin
 * copies the view's image matrix into a held working matrix. onScale, only in full screen, scales
 * that matrix about the gesture's starting focus, shifts it by the focus movement and writes its
 * values back to the view in MATRIX mode. onScaleEnd animates from the held matrix to one scaled
 * by the last recorded scale about the view centre. Each animation frame goes through
 * updateMatrixToTexture, and the finish calls cancelScale, which resets to identity and restores
 * the adapter's scale type.
 */
package com.aldafen.ssm.module.ugsc.view.gesture.touch.handler

import android.graphics.Matrix
import android.graphics.RectF
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ScaleGestureDetector.OnScaleGestureListener
import android.widget.ImageView

import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.ui.widget.VideoGestureLayout
import com.aldafen.ssm.module.ugsc.view.gesture.touch.adapter.IImageTouchAdapter
import com.aldafen.ssm.module.ugsc.view.gesture.touch.anim.VideoScaleEndAnimator

class ImageTouchScaleHandler(var mTouchAdapter: IImageTouchAdapter) : IVideoTouchHandler, OnScaleGestureListener {
    // 放大缩小动画
    private var mScaleAnimator: VideoScaleEndAnimator? = null

    /**
     * The mLast values are the focus and span of the last applied step. The mStart values are
     * fixed at gesture begin, and the start focus serves as the scale pivot.
     */
    private var mLastCenterX = 0f
    private var mLastCenterY = 0f
    private var mLastSpan = 0f
    private var mStartCenterX = 0f
    private var mStartCenterY = 0f
    private var mStartSpan = 0f
    private var centerX = 0f
    private var centerY = 0f
    private val openScaleTouch = true
    private var mIsScaleTouch = false
    private var mCurrentSpan = 0f

    // 实时的transMatrix
    private var mScaleTransMatrix: Matrix? = null

    // 缓存矩阵的值
    private val mMatrixValue = FloatArray(9)
    /**
     * The limits apply to the resulting X scale of the held matrix, not to the per-step ratio.
     */
    private val mMinScale = 0.1f
    private val mMaxScale = 2.0f

    /**
     * The X scale of the matrix last passed to onScaleMatrixUpdate. It is 0 before any update,
     * which isScaled treats as not scaled.
     */
    private var mScale = 0f

    private var gestureLayoutListener: VideoGestureLayout.GestureLayoutListener? = null
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        L.i("onScaleBegin")
        gestureLayoutListener?.onScaleBegin()
        val imageView = mTouchAdapter.getImageView()
        if (imageView != null) {
            mIsScaleTouch = true
            // The image matrix is copied only when none is held. Later gestures continue from the
            // held matrix until cancelScale resets it.
            if (mScaleTransMatrix == null) {
                val matrix = Matrix(imageView.imageMatrix)
                mScaleTransMatrix = matrix
                onScaleMatrixUpdate(mScaleTransMatrix!!)
            }
        }
        mLastCenterX = detector.focusX.also { mStartCenterX = it }
        mLastCenterY = detector.focusY.also { mStartCenterY = it }
        mLastSpan = detector.currentSpan.also { mStartSpan = it }
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        L.i("onScale")
        // Returning false leaves the detector's own previous span untouched, and the step ratio is
        // computed from mLastSpan instead.
        if (mIsScaleTouch && openScaleTouch) {
            mCurrentSpan = detector.currentSpan
            centerX = detector.focusX
            centerY = detector.focusY
            val handle = processOnScale(detector)
            // When a step is not applied, the last values stay put, so the next applied step
            // covers the whole change since then.
            if (handle) {
                mLastCenterX = centerX
                mLastCenterY = centerY
                mLastSpan = mCurrentSpan
            }
        }
        return false
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        L.i("onScaleEnd")
        gestureLayoutListener?.onScaleEnd()
        if (mIsScaleTouch) {
            mIsScaleTouch = false
            doScaleEndAnim()
        }
    }

    private fun processOnScale(detector: ScaleGestureDetector): Boolean {
        // The ratio is relative to the previous step, e.g. a span going from 200 to 220 gives 1.1.
        val scale = mCurrentSpan / mLastSpan
        if (mTouchAdapter.isFullScreen()) {
            return if (mScaleTransMatrix != null) {
                // The pivot stays at the start focus, while panning comes from the focus delta
                // since the last step.
                postScale(mScaleTransMatrix!!, scale, mStartCenterX, mStartCenterY)
                val transX = detector.focusX - mLastCenterX
                val transY = detector.focusY - mLastCenterY
                mScaleTransMatrix!!.postTranslate(transX, transY)
                L.i("processOnScale:$transX:$transY")
                onScaleMatrixUpdate(mScaleTransMatrix!!)
                val imageView = mTouchAdapter.getImageView()
                imageView.scaleType = ImageView.ScaleType.MATRIX
                // The view receives a separate Matrix holding the held matrix's values.
                val matrix = Matrix(imageView.matrix)
                matrix.set(mScaleTransMatrix)
                imageView.imageMatrix = matrix
                true
            } else {
                false
            }
        }
        return false
    }

    /**
     * The ratio is clamped so the X scale stays within the limits. For example, at 1.8 with a
     * ratio of 1.2 the result 2.16 exceeds 2.0, so the ratio becomes 2.0 / 1.8 ≈ 1.11. At 0.12
     * with a ratio of 0.5 the result 0.06 is below 0.1, so it becomes 0.1 / 0.12 ≈ 0.83.
     */
    private fun postScale(matrix: Matrix, scale: Float, x: Float, y: Float) {
        var scale = scale
        L.i("postScale:$scale")
        matrix.getValues(mMatrixValue)
        val scaleX = mMatrixValue[Matrix.MSCALE_X]
        val tempScale = scaleX * scale
        if (scale < 1) {
            scale = if (tempScale < mMinScale) {
                mMinScale / scaleX
            } else {
                scale
            }
        } else if (scale > 1) {
            scale = if (tempScale > mMaxScale) {
                mMaxScale / scaleX
            } else {
                scale
            }
        }
        matrix.postScale(scale, scale, x, y)
    }

    /**
     * 更新Texture显示
     */
    internal fun updateMatrixToTexture(newMatrix: Matrix) {
        val imageView = mTouchAdapter.getImageView()
        imageView.scaleType = ImageView.ScaleType.MATRIX
        imageView.imageMatrix = newMatrix
        onScaleMatrixUpdate(newMatrix)
    }

    /**
     * This does nothing until a working matrix exists. It resets that matrix to identity, so
     * mScale becomes 1 and isScaled turns false, but keeps it non-null.
     */
    fun cancelScale() {
        val imageView = mTouchAdapter.getImageView()
        if (mScaleTransMatrix != null && imageView != null) {
            mIsScaleTouch = false
            mScaleTransMatrix!!.reset()
            onScaleMatrixUpdate(mScaleTransMatrix!!)
            val matrix = Matrix(imageView.matrix)
            matrix.reset()
            imageView.imageMatrix = matrix
            imageView.scaleType = mTouchAdapter.scaleType
        }
    }

    /**
     * Always returns false, so scrolling is left unhandled here.
     */
    fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    /**
     * The end matrix is built from identity, so translation is dropped. For example, in a 1080 ×
     * 1920 view with mScale 1.5, the pivot is (540, 960).
     */
    private fun doScaleEndAnim() {
        val imageView = mTouchAdapter.getImageView()
        val matrix = Matrix()
        val rect = RectF(0f, 0f, imageView.width.toFloat(), imageView.height.toFloat())
        L.i("doScaleEndAnim0:" + mScale + ":" + imageView.width + ":" + imageView.height)
        L.i("doScaleEndAnim1:" + mScale + ":" + rect.right + ":" + rect.bottom)
        matrix.postScale(mScale, mScale, rect.right / 2, rect.bottom / 2)
        startTransToAnimEnd(mScaleTransMatrix, matrix)
    }

    /**
     * endScaleAnim
     */
    private fun startTransToAnimEnd(startMatrix: Matrix?, endMatrix: Matrix) {
        // Any running animator is cancelled first so that only one drives the view.
        if (mScaleAnimator != null) {
            mScaleAnimator!!.cancel()
        }
        mScaleAnimator = null
        mScaleAnimator = object : VideoScaleEndAnimator(startMatrix, endMatrix) {
            override fun updateMatrixToView(transMatrix: Matrix) {
                updateMatrixToTexture(transMatrix)
            }

            override fun updateMatrixToViewFinish() {
                cancelScale()
            }
        }
        mScaleAnimator!!.start()
        // The held matrix is replaced by the end matrix as soon as the animation starts, and
        // cancelScale resets it when the animation finishes.
        mScaleTransMatrix = endMatrix
    }

    /**
     * The view is redrawn here only when the adapter reports it is not playing.
     */
    private fun onScaleMatrixUpdate(matrix: Matrix) {
        matrix.getValues(mMatrixValue)
        mScale = mMatrixValue[Matrix.MSCALE_X]
        L.i("onScaleMatrixUpdate:$mScale")
        if (!mTouchAdapter.isPlaying()) {
            val imageView = mTouchAdapter.getImageView()
            L.i("onScaleMatrixUpdate:imageViewe")
            imageView?.invalidate()
        }
    }

    fun setGestureLayoutListener(gestureLayoutListener: VideoGestureLayout.GestureLayoutListener) {
        this.gestureLayoutListener = gestureLayoutListener
    }

    /**
     * True during a pinch or while the last scale differs from 1.
     */
    val isInScaleStatus: Boolean
        get() = isScaled || mIsScaleTouch
    val isScaled: Boolean
        get() = isScaled(mScale)

    internal fun isScaled(scale: Float): Boolean {
        // This reads as (0 < scale ≤ 0.99) or scale ≥ 1.01, giving a 1% tolerance. For example,
        // 1.005 counts as unscaled, while 0.98 counts as scaled.
        return scale > 0f && scale <= 0.99f || scale >= 1.01f
    }

    companion object {
        private const val TAG = "VideoTouchScaleHandler"
    }

}
