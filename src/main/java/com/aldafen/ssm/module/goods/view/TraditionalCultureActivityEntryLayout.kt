/*
 * Hides its top area by shrinking its own measured height and shifting every direct child up by
 * the same amount. Children keep their full expanded layout throughout. onMeasure records the
 * expanded height and reports the expanded height minus the offset. onLayout lays children out at
 * the expanded height, recomputes the maximum offset from visible image bottoms and text tops, and
 * requests another layout if that maximum changed. The consume, set and immediate methods move the
 * offset within 0..maximum and do nothing until a positive height is known.
 */
package com.aldafen.ssm.module.goods.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Y 轴入口裁剪容器。
 *
 * 按折叠偏移缩小自身测量高度，并把所有子 View 整体向上平移；裁的是布局高度，图片内容本身不缩放。
 */
class TraditionalCultureActivityEntryLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Full content height before trimming. While collapsed, only a larger measurement replaces it,
     * so a smaller height imposed mid-collapse is not taken as the full height.
     */
    private var expandedHeight = 0
    /**
     * A value of 0 means not yet computed; onMeasure then seeds it with the fallback before
     * onLayout measures the real children.
     */
    private var maxCollapseOffset = 0
    private var currentCollapseOffset = 0

    /** 已向上裁掉的高度，单位 px。 */
    val collapseOffset: Int
        get() = currentCollapseOffset

    /** 当前是否已经完全裁掉入口头图。 */
    val isFullyCollapsed: Boolean
        get() = maxCollapseOffset > 0 && currentCollapseOffset >= maxCollapseOffset

    /** 当前是否完整展示入口头图。 */
    val isFullyExpanded: Boolean
        get() = currentCollapseOffset == 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        clipChildren = true
        clipToPadding = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (measuredHeight > 0 && (currentCollapseOffset == 0 || measuredHeight > expandedHeight)) {
            expandedHeight = measuredHeight
        }
        val base = expandedHeight
        if (base <= 0) return
        if (maxCollapseOffset == 0) {
            maxCollapseOffset = fallbackCollapseOffset()
        }
        maxCollapseOffset = maxCollapseOffset.coerceIn(0, base)
        currentCollapseOffset = currentCollapseOffset.coerceIn(0, maxCollapseOffset)
        // Example: with an expanded height of 300 and an offset of 50, the reported height is 250.
        setMeasuredDimension(measuredWidth, base - currentCollapseOffset)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // 子 View 始终按展开高度布局，折叠效果只靠整体平移实现；最大偏移变化时重新测量。
        val measuredH = if (expandedHeight > 0) expandedHeight else measuredHeight
        // Children get a box of the expanded height starting at t, ignoring the trimmed bottom b.
        super.onLayout(changed, l, t, r, t + measuredH)
        val realMaxOffset = calculateMaxCollapseOffset()
        if (realMaxOffset != maxCollapseOffset) {
            maxCollapseOffset = realMaxOffset
            currentCollapseOffset = currentCollapseOffset.coerceIn(0, realMaxOffset)
            // Posted so the new maximum takes effect in a fresh measure pass after this layout
            // finishes.
            post { requestLayout() }
        }
        // Keeps children shifted up by the clamped offset, which may have just been reduced above.
        updateChildrenTranslation(-currentCollapseOffset.toFloat())
    }

    /**
     * 外部滚动推进折叠。
     *
     * @param distance 外部滚动容器想前进的高度差。
     * @return 本容器实际消费的高度差。
     */
    fun consumeCollapse(distance: Int): Int {
        // Example: offset 100, max 120, distance 50: the offset becomes 120 and 20 is returned,
        // leaving 30 for the outer scroller.
        if (distance <= 0 || !ensureMetrics()) return 0
        val oldOffset = currentCollapseOffset
        setCollapseOffset((oldOffset + distance).coerceAtMost(maxCollapseOffset))
        return currentCollapseOffset - oldOffset
    }

    /**
     * 外部滚动推进展开。
     *
     * @param distance 外部滚动容器想展开的高度差。
     * @return 本容器实际消费的高度差。
     */
    fun consumeExpand(distance: Int): Int {
        // Example: offset 20, distance 50: the offset becomes 0 and 20 is returned.
        if (distance <= 0 || !ensureMetrics()) return 0
        val oldOffset = currentCollapseOffset
        setCollapseOffset((oldOffset - distance).coerceAtLeast(0))
        return oldOffset - currentCollapseOffset
    }

    /** 立即折叠；尚未测量时延后到下一帧。 */
    fun collapseImmediately() {
        if (!ensureMetrics()) {
            // Retries on a later message-loop pass until a positive height has been measured.
            post { collapseImmediately() }
            return
        }
        setCollapseOffset(maxCollapseOffset)
    }

    /** 立即展开；尚未测量时延后到下一帧。 */
    fun expandImmediately() {
        if (!ensureMetrics()) {
            post { expandImmediately() }
            return
        }
        setCollapseOffset(0)
    }

    /** 设置折叠偏移，单位 px。 */
    fun setCollapseOffset(offset: Int) {
        if (!ensureMetrics()) return
        val safeOffset = offset.coerceIn(0, maxCollapseOffset)
        // An unchanged offset returns early, so no redundant layout is requested.
        if (currentCollapseOffset == safeOffset) return
        currentCollapseOffset = safeOffset
        updateChildrenTranslation(-currentCollapseOffset.toFloat())
        // Triggers a new measure so that onMeasure reports the new trimmed height.
        requestLayout()
    }

    /**
     * When onMeasure has not yet stored a height, this takes the current measured height and seeds
     * the maximum with the fallback. Returns whether a positive expanded height is known.
     */
    private fun ensureMetrics(): Boolean {
        if (expandedHeight <= 0) {
            val currentHeight = measuredHeight
            if (currentHeight > 0) {
                expandedHeight = currentHeight
                maxCollapseOffset = fallbackCollapseOffset()
            }
        }
        return expandedHeight > 0
    }

    /**
     * 最大可裁剪高度：取图片最大底部与文字最小顶部中的较小值；没有可见图片时使用默认值。
     */
    private fun calculateMaxCollapseOffset(): Int {
        val imageBottom = findMaxImageBottom(this)
        val textTop = findMinTextTop(this)
        val measuredMax = when {
            // Example: an image bottom of 150 and a text top of 120 give 120, so collapsing stops
            // where the text begins. With no visible image, the fallback is used even if text
            // exists.
            imageBottom > 0 && textTop > 0 -> minOf(imageBottom, textTop)
            imageBottom > 0 -> imageBottom
            else -> fallbackCollapseOffset()
        }
        return measuredMax.coerceIn(0, expandedHeight)
    }

    private fun fallbackCollapseOffset(): Int {
        // Example: 38 dp at density 3.0 is 114 + 0.5 = 114.5, which truncates to 114 px.
        return (DEFAULT_COLLAPSE_DP * resources.displayMetrics.density + 0.5f).toInt().coerceAtLeast(0)
    }

    private fun findMaxImageBottom(view: View): Int {
        // Searches this view and every descendant; GONE images are skipped but INVISIBLE ones
        // still count.
        var result = if (view is ImageView && view.visibility != View.GONE) {
            bottomRelativeToSelf(view)
        } else {
            0
        }
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                result = maxOf(result, findMaxImageBottom(view.getChildAt(index)))
            }
        }
        return result
    }

    /** 可见文字的最小顶部；没有文字时返回 0。 */
    private fun findMinTextTop(view: View): Int {
        var result = if (view is TextView && view.visibility != View.GONE) {
            topRelativeToSelf(view)
        } else {
            Int.MAX_VALUE
        }
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                val childTop = findMinTextTop(view.getChildAt(index))
                // A result of 0, meaning no text found or text at the very top, is discarded, so
                // it never limits the offset.
                if (childTop > 0) {
                    result = minOf(result, childTop)
                }
            }
        }
        return if (result == Int.MAX_VALUE) 0 else result
    }

    /**
     * Sums ancestor tops up to this view, giving a position in its own coordinates without
     * translation or scroll.
     */
    private fun topRelativeToSelf(view: View): Int {
        var top = view.top
        var parent = view.parent
        while (parent is View && parent !== this) {
            top += parent.top
            parent = parent.parent
        }
        return top
    }

    private fun bottomRelativeToSelf(view: View): Int {
        var bottom = view.bottom
        var parent = view.parent
        while (parent is View && parent !== this) {
            // Ancestor tops are added because a view's bottom is only relative to its direct
            // parent.
            bottom += parent.top
            parent = parent.parent
        }
        return bottom
    }

    private fun updateChildrenTranslation(y: Float) {
        for (index in 0 until childCount) {
            getChildAt(index).translationY = y
        }
    }

    companion object {
        private const val DEFAULT_COLLAPSE_DP = 38
    }
}
