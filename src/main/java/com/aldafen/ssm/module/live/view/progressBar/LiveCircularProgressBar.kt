/*
 * Draws a full ring with an arc on top of it, whose sweep reflects progress out of 100, and can
 * animate that arc from the target progress down to empty. Styled attributes set the ring and arc
 * widths, their colors, the start angle and the initial progress. setProgress(Int) redraws at
 * once, while setProgress(Int, Int) and startCountDown run CircleBarAnim, whose frames shrink the
 * arc and whose end calls the registered ProgressCompleteListener. Both paths share mProgress and
 * progressSweepAngle, which onDraw reads.
 */
package com.aldafen.ssm.module.live.view.progressBar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.module.live.R

class LiveCircularProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    // 外圆弧的直线角度
    var startAngle = -90

    // 总进度
    private val maxProgress = 100

    // 画弧形的画笔的宽度
    private var mAnnulusWidth = 0

    // 画进度的画笔的宽度
    private var mProgressWidth = 0
    /**
     * Color of the full background ring, drawn before the progress arc.
     */
    private var mAnnulusColor = 0

    // 画弧形的画笔颜色
    private var mLoadColor = 0
    /**
     * Arc length in degrees, written by setProgress and by each CircleBarAnim frame. onDraw
     * negates it, so the arc runs counterclockwise from startAngle.
     */
    private var progressSweepAngle = 0f

    // 当前进度值
    private var mProgress = 0

    private var progressCompleteListener: ProgressCompleteListener? = null

    interface ProgressCompleteListener {
        fun onProgressComplete()
    }

    init {
        val array =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.live_CircularProgressBarView,
                defStyleAttr,
                0
            )
        val indexCount = array.indexCount
        // getIndex only yields attributes actually set in XML or a style, so unset ones keep the
        // field initializers above, for example startAngle -90 and both widths 0.
        for (i in 0 until indexCount) {
            val attr = array.getIndex(i)
            if (attr == R.styleable.live_CircularProgressBarView_live_startAngle) {
                startAngle = array.getInt(attr, 90)
            } else if (attr == R.styleable.live_CircularProgressBarView_live_annulusWidth) {
                mAnnulusWidth = array.getDimensionPixelSize(
                    attr,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10f,
                        resources.displayMetrics
                    ).toInt()
                )
            } else if (attr == R.styleable.live_CircularProgressBarView_live_progressWidth) {
                mProgressWidth = array.getDimensionPixelSize(
                    attr,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10f,
                        resources.displayMetrics
                    ).toInt()
                )
            } else if (attr == R.styleable.live_CircularProgressBarView_live_annulusColor) {
                mAnnulusColor = array.getColor(
                    attr, Color.BLACK
                )
            } else if (attr == R.styleable.live_CircularProgressBarView_live_loadColor) {
                mLoadColor = array.getColor(
                    attr, Color.BLACK
                )
            } else if (attr == R.styleable.live_CircularProgressBarView_live_progress) {
                mProgress = array.getInt(attr, 10)
            }
        }
        // Recycling hands the TypedArray back to the framework, so it must not be read after this
        // point.
        array.recycle()
    }

    private val progressHandler by lazy { Handler(Looper.getMainLooper()) }
    //进度任务执行时间间隔(毫秒)
    val progressTaskDelay = 1000L

    //进度任务
    private val progressTask: Runnable = object : Runnable {
        override fun run() {
            //进度任务逻辑
            L.e("CircularProgressBar---ClickListener---progressTask---run---progress=$mProgress")
            val nextProduct = mProgress + 20
            val nextProductPercent = if (nextProduct > 100) 100 else nextProduct
            //刷新进度
            setProgress(nextProductPercent)

            if (nextProductPercent < 100) {
                //下一轮
                progressHandler.postDelayed(this, progressTaskDelay)
            } else {
                //进度已完成
                progressCompleteListener?.onProgressComplete()
                L.e("CircularProgressBar---ClickListener---progressTask---startCountDown---进度已完成")
            }
        }
    }

    fun startCountDown() {
        L.e("CircularProgressBar---ClickListener---progressTask---startCountDown---progress=$mProgress")
        // Animates from a full 360 degree arc down to empty over 5000 ms; then CircleBarAnim's end
        // callback notifies the listener.
        setProgress(100, 5000)
    }

    fun setProgressCompleteListener(listener: ProgressCompleteListener?) {
        // Passing null removes the listener, so completion is no longer reported.
        progressCompleteListener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val center = width / 2
        // Example: width 100 and ring width 10 give center 50 and radius 50 - 5 - 10 = 35. Only
        // width is used, so the vertical center equals the horizontal one.
        val radius = center - mAnnulusWidth / 2 - 10
        mPaint.isAntiAlias = true // 抗锯齿
        mPaint.strokeWidth = mAnnulusWidth.toFloat() // 线的宽度
        mPaint.strokeCap = Paint.Cap.ROUND // 设置笔刷为圆头
        mPaint.style = Paint.Style.STROKE //设置为空心
        mPaint.color = mAnnulusColor
        canvas.drawCircle(center.toFloat(), center.toFloat(), radius.toFloat(), mPaint)
        // The arc uses the same radius as the ring, so it lies exactly on top of it.
        val arcR = center - mAnnulusWidth / 2 - 10
        mPaint.color = mLoadColor //线的颜色
        mPaint.strokeWidth = mProgressWidth.toFloat() // 线的宽度
        mPaint.style = Paint.Style.STROKE
        canvas.drawArc(
            RectF(
                (center - arcR).toFloat(),
                (center - arcR).toFloat(),
                (center + arcR).toFloat(),
                (center + arcR).toFloat()
            ),
            startAngle.toFloat(),
            -progressSweepAngle,
            false,
            mPaint
        ) //最后一个参数就是画笔
    }

    /**
     * One Paint serves both strokes, so onDraw sets color, width and style again before each draw.
     */
    private val mPaint = Paint()

    @Synchronized
    fun setProgress(progress: Int) {
        mProgress = progress
        // Example: progress 25 gives 25 * 360 / 100 = 90 degrees, a quarter ring. postInvalidate
        // lets this be called off the UI thread.
        progressSweepAngle = (progress * 360f / maxProgress)
        postInvalidate()
    }

    private val anim = CircleBarAnim()

    @Synchronized
    fun setProgress(progress: Int, time: Int) {
        // The animation's frames run during later draw passes, so they read the mProgress assigned
        // just below.
        anim.duration = time.toLong()
        startAnimation(anim)
        mProgress = progress
    }

    @Synchronized
    fun getProgress(): Int {
        return mProgress
    }

    /**
     * 用户画圆弧的动画类
     */
    inner class CircleBarAnim : Animation() {
        init {
            // The listener field is read only when the animation ends, so a listener set after
            // starting is still notified.
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    progressCompleteListener?.onProgressComplete()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            super.applyTransformation(interpolatedTime, t)
            // mProgress * 360 / maxProgress is integer math. With mProgress 100, time 0 gives 360
            // degrees, 0.5 gives 180 and 1 gives 0, so the arc empties as the animation runs.
            progressSweepAngle = ((1 - interpolatedTime) * (mProgress * 360 / maxProgress)
                )
            postInvalidate()
        }
    }
}
