/*
 * A FrameLayout that switches its own height between collapsed and expanded values taken from XML
 * attributes by writing layoutParams.height. In the same step it moves every child up by
 * collapsedTopOffset when collapsed and back to zero when expanded. toggle and setExpanded set
 * isExpanded and call applyState, which drives height and translation together from one
 * ValueAnimator or sets them at once. Attaching re-applies the state without animation, and
 * dispatchDraw can clip the children to a rounded rectangle.
 */
package com.aldafen.ssm.module.goods.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import com.aldafen.ssm.module.goods.R

import kotlin.math.roundToInt

/**
 * A container that keeps a banner fixed on the same visual line while expanding
 * or collapsing the area beneath it.
 *
 * The outer container height changes over [goods_animationDuration], while the children are
 * visually translated up when collapsed so the lower area behaves like a clipped view.
 */
class GoodsExpandableBannerContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_ANIMATION_DURATION = 250
    }

    /**
     * Left at 0, this makes applyState return early when collapsing, so nothing changes.
     */
    private var collapsedHeight = 0
    private var expandedHeight = 0
    private var collapsedTopOffset = 0
    private var animationDuration = DEFAULT_ANIMATION_DURATION
    private var cornerRadius = 0f
    /**
     * Holds only the latest animator, and applyState cancels it before starting another.
     */
    private var heightAnimator: ValueAnimator? = null
    private val clipPath = Path()
    private val clipRect = RectF()

    var isExpanded: Boolean = false
        private set

    val isAnimating: Boolean
        get() = heightAnimator?.isRunning == true

    init {
        // Keep the area below the visible viewport; expanding only grows the lower region.
        clipChildren = true
        clipToPadding = true

        context.obtainStyledAttributes(attrs, R.styleable.GoodsExpandableBannerContainer).apply {
            collapsedHeight = getDimensionPixelSize(
                R.styleable.GoodsExpandableBannerContainer_goods_collapsedHeight,
                0,
            )
            expandedHeight = getDimensionPixelSize(
                R.styleable.GoodsExpandableBannerContainer_goods_expandedHeight,
                0,
            )
            collapsedTopOffset = getDimensionPixelSize(
                R.styleable.GoodsExpandableBannerContainer_goods_collapsedTopOffset,
                0,
            )
            isExpanded = getBoolean(
                R.styleable.GoodsExpandableBannerContainer_goods_bannerExpanded,
                false,
            )
            animationDuration = getInt(
                R.styleable.GoodsExpandableBannerContainer_goods_animationDuration,
                DEFAULT_ANIMATION_DURATION,
            )
            cornerRadius = getDimension(
                R.styleable.GoodsExpandableBannerContainer_goods_cornerRadius,
                0f,
            )
            recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Sets the translation before the first layout, so collapsed children already start
        // shifted up.
        updateChildrenTranslation(targetTranslationY())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Snaps height and translation to isExpanded on a later message-loop pass, without
        // animation.
        post { applyState(animated = false) }
    }

    override fun onDetachedFromWindow() {
        // Stops the update listener from writing layoutParams after the view is detached.
        heightAnimator?.cancel()
        heightAnimator = null
        super.onDetachedFromWindow()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (cornerRadius <= 0f || width <= 0 || height <= 0) {
            super.dispatchDraw(canvas)
            return
        }

        clipRect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW)

        // Save and restore confine the rounded clip to the children's drawing.
        val checkpoint = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(checkpoint)
    }

    fun toggle() {
        setExpanded(expanded = !isExpanded, animated = true)
    }

    fun setExpanded(expanded: Boolean, animated: Boolean = true) {
        // Returns early only when the state is unchanged and nothing is running. A repeat call
        // during an animation restarts it from the current values with the full duration.
        if (isExpanded == expanded && !isAnimating) {
            return
        }

        isExpanded = expanded
        applyState(animated)
    }

    private fun applyState(animated: Boolean) {
        val targetHeight = targetHeight()
        val targetTranslationY = targetTranslationY()
        if (targetHeight <= 0) {
            return
        }

        heightAnimator?.cancel()

        // Animates only once laid out, because the start height comes from layoutParams or
        // measuredHeight. Otherwise the values are set at once.
        if (animated && isLaidOut) {
            // Starting from the current values lets a reversal part way through continue smoothly.
            // For example, with collapsed 200 and expanded 600, reversing at 400 animates 400 to
            // 200.
            val startHeight = currentHeight()
            val startTranslationY = firstChildTranslationY()
            heightAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = animationDuration.toLong()
                interpolator = DecelerateInterpolator()
                addUpdateListener { animator ->
                    val progress = animator.animatedFraction
                    // animatedFraction already has the decelerate curve applied, so height and
                    // translation ease together. The height is rounded to whole pixels.
                    updateHeight(lerp(startHeight, targetHeight, progress).roundToInt())
                    updateChildrenTranslation(lerp(startTranslationY, targetTranslationY, progress))
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The identity check stops a cancelled older animator from clearing a
                        // newer one.
                        if (heightAnimator === animation) {
                            heightAnimator = null
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        if (heightAnimator === animation) {
                            heightAnimator = null
                        }
                    }
                })
                start()
            }
        } else {
            updateHeight(targetHeight)
            updateChildrenTranslation(targetTranslationY)
        }
    }

    private fun targetHeight(): Int {
        return if (isExpanded) {
            expandedHeight.takeIf { it > 0 } ?: expandedFallbackHeight()
        } else {
            collapsedHeight
        }
    }

    private fun targetTranslationY(): Float {
        return if (isExpanded) 0f else -collapsedTopOffset.toFloat()
    }

    /**
     * Prefers the first child's fixed layout height. WRAP_CONTENT and MATCH_PARENT are negative,
     * so those cases and the no-child case use measuredHeight.
     */
    private fun expandedFallbackHeight(): Int {
        if (childCount > 0) {
            val childLayoutHeight = getChildAt(0).layoutParams.height
            if (childLayoutHeight > 0) {
                return childLayoutHeight
            }
        }
        return measuredHeight
    }

    private fun currentHeight(): Int {
        // layoutParams heights of zero or less (wrap, match) fall back to measuredHeight.
        return layoutParams?.height?.takeIf { it > 0 } ?: measuredHeight
    }

    private fun firstChildTranslationY(): Float {
        return if (childCount > 0) getChildAt(0).translationY else 0f
    }

    /**
     * Reassigning layoutParams asks for a new layout. The equality check skips frames where the
     * rounded height is unchanged, and there is no effect without layoutParams.
     */
    private fun updateHeight(height: Int) {
        val params = layoutParams ?: return
        if (params.height == height) {
            return
        }
        params.height = height
        layoutParams = params
        invalidate()
    }

    private fun updateChildrenTranslation(translationY: Float) {
        for (index in 0 until childCount) {
            getChildAt(index).translationY = translationY
        }
    }

    private fun lerp(start: Float, end: Float, fraction: Float): Float {
        return start + (end - start) * fraction
    }

    /**
     * Returns Float so the caller decides the rounding. For example, lerp(200, 600, 0.25f) gives
     * 300f.
     */
    private fun lerp(start: Int, end: Int, fraction: Float): Float {
        return start + (end - start) * fraction
    }
}
