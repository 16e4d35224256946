package com.aldafen.ssm.common.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import com.aldafen.ssm.common.R
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * 底部指示线 —— 带移动效果
 */
class CommonLinePagerIndicator(context: Context) :
    View(context),
    IPagerIndicator {
    companion object {
        const val MODE_MATCH_EDGE = 0          // 匹配标签的左右边缘，两端减去xOffset
        const val MODE_WRAP_CONTENT = 1        // 包裹文字内容，两端减去xOffset
        const val MODE_EXACTLY = 2             // 精确模式，使用固定的lineWidth并居中，默认模式

        const val INDICATOR_GRAVITY_TOP = 0     // 贴顶部
        const val INDICATOR_GRAVITY_CENTER = 1  // 竖直居中
        const val INDICATOR_GRAVITY_BOTTOM = 2  // 贴底部

        /**
         * Falls back to MODE_EXACTLY for unknown values.
         */
        fun normalizeMode(mode: Int): Int {
            return when (mode) {
                MODE_MATCH_EDGE, MODE_WRAP_CONTENT, MODE_EXACTLY -> mode
                else -> MODE_EXACTLY
            }
        }

        /**
         * Falls back to INDICATOR_GRAVITY_BOTTOM for unknown values.
         */
        fun normalizeIndicatorGravity(gravity: Int): Int {
            return when (gravity) {
                INDICATOR_GRAVITY_TOP, INDICATOR_GRAVITY_CENTER, INDICATOR_GRAVITY_BOTTOM -> gravity
                else -> INDICATOR_GRAVITY_BOTTOM
            }
        }
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)             // 画笔工具
    private val lineRect = RectF()                      // 下划线矩形
    private var positionDataList: List<PositionData>? = null    // 标签位置数据
    private var startInterpolator: Interpolator = LinearInterpolator()  // 滚动时下划线左边界差值器
    private var endInterpolator: Interpolator = LinearInterpolator()    // 滚动时下划线右边界差值器

    /**
     * 滚动左右边界偏差
     */
    var xOffset = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 指示器的Y轴偏移量
     */
    var indicatorYOffset = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 下划线模式
     */
    var mode: Int = MODE_EXACTLY
        set(value) {
            // Unknown values are replaced by the default mode.
            field = normalizeMode(value)
            invalidate()
        }

    /**
     * 下划线宽度
     */
    var lineWidth: Float = dp(16f)
        set(value) {
            // Negative widths are clamped to zero.
            field = value.coerceAtLeast(0f)
            invalidate()
        }

    /**
     * 下划线高度
     */
    var lineHeight: Float = dp(3f)
        set(value) {
            // Negative heights are clamped to zero.
            field = value.coerceAtLeast(0f)
            invalidate()
        }

    /**
     * 矩形圆角半径
     */
    var roundRadius: Float = dp(2f)
        set(value) {
            // Radius shares the same non-negative bound as line metrics.
            field = value.coerceAtLeast(0f)
            invalidate()
        }

    /**
     * 下划线的垂直对齐方式
     */
    var indicatorGravity = INDICATOR_GRAVITY_BOTTOM
        set(value) {
            // Gravity must be forced into a known branch before rendering uses it.
            field = normalizeIndicatorGravity(value)
            invalidate()
        }

    /**
     * 下划线颜色
     */
    var lineColor: Int = ThemeKtx.getThemeColor(context, R.attr.skin_text_tab_selected)
        set(value) {
            field = value
            paint.color = value
            invalidate()
        }

    init {
        // Property initializers skip the setter, so the paint color is copied here.
        paint.color = lineColor
        mode = MODE_EXACTLY
    }

    override fun onDraw(canvas: Canvas) {
        if (lineHeight <= 0 || lineRect.width() <= 0f) {
            // Empty geometry means there is nothing to paint in current frame.
            return
        }

        val indicatorTop = calculateTop()
        // Top and bottom are recomputed on every draw, so gravity, height and Y offset changes
        // apply without a scroll.
        lineRect.top = indicatorTop
        lineRect.bottom = indicatorTop + lineHeight
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positionDataList.isNullOrEmpty()) {
            // No cached tab geometry means this callback cannot place the underline yet.
            return
        }

        // get current tab position info
        val current = FragmentContainerHelper.getImitativePositionData(positionDataList, position)
        // The last tab has no real successor, so position + 1 goes through the helper instead of
        // indexing the list directly.
        val next = FragmentContainerHelper.getImitativePositionData(positionDataList, position + 1)

        val leftX: Float
        val rightX: Float
        val nextLeftX: Float
        val nextRightX: Float

        // Mode and xOffset are read only here, so changing them updates the horizontal extent on
        // the next scroll callback, not on the invalidate their setters trigger.
        when (mode) {
            MODE_MATCH_EDGE -> {
                // If 2 * xOffset exceeds the tab width, right ends up left of left, the width goes
                // negative and onDraw paints nothing.
                leftX = current.mLeft + xOffset
                rightX = current.mRight - xOffset
                nextLeftX = next.mLeft + xOffset
                nextRightX = next.mRight - xOffset
            }

            MODE_WRAP_CONTENT -> {
                leftX = current.mContentLeft + xOffset
                rightX = current.mContentRight - xOffset
                nextLeftX = next.mContentLeft + xOffset
                nextRightX = next.mContentRight - xOffset
            }

            else -> {
                // Centers a fixed-width line on the tab, e.g. mLeft 100, width 80, lineWidth 48
                // gives 116..164; a line wider than the tab overhangs both sides.
                leftX = current.mLeft + (current.width() - lineWidth) / 2f
                rightX = leftX + lineWidth
                nextLeftX = next.mLeft + (next.width() - lineWidth) / 2f
                nextRightX = nextLeftX + lineWidth
            }
        }

        // indicator animation
        lineRect.left = leftX + (nextLeftX - leftX) * startInterpolator.getInterpolation(positionOffset)
        lineRect.right = rightX + (nextRightX - rightX) * endInterpolator.getInterpolation(positionOffset)
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        // redraw the indicator
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {
        // no-op
    }

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positionDataList = dataList
    }

    fun setStartInterpolator(interpolator: Interpolator?) {
        // Null restores linear motion rather than leaving the edge without an interpolator.
        startInterpolator = interpolator ?: LinearInterpolator()
    }

    fun setEndInterpolator(interpolator: Interpolator?) {
        endInterpolator = interpolator ?: LinearInterpolator()
    }

    private fun calculateTop(): Float {
        val safeLineHeight = lineHeight.coerceAtLeast(0f)
        // A view shorter than the line counts as line height, keeping the gravity offset
        // non-negative: height 2 and lineHeight 6 give offset 0.
        val safeViewHeight = height.toFloat().coerceAtLeast(safeLineHeight)
        val gravityOffset = when (indicatorGravity) {
            // Top anchors the underline at the top edge of the view.
            INDICATOR_GRAVITY_TOP -> 0f
            // Center places the underline in the vertical middle of the view.
            INDICATOR_GRAVITY_CENTER -> (safeViewHeight - safeLineHeight) / 2f
            // Bottom anchors the underline at the bottom edge of the view.
            else -> safeViewHeight - safeLineHeight
        }
        // The Y offset is added after gravity, so it can move the line outside the view bounds;
        // positive values move it down.
        return gravityOffset + indicatorYOffset
    }

    private fun dp(value: Float): Float {
        // For example, density 3 turns the 16dp default width into 48 pixels.
        return value * resources.displayMetrics.density
    }
}
