/*
 * Draws a custom selected-tab indicator on a Material TabLayout in place of the built-in one. The
 * constructor clears the stock indicator. It then reads color, height, width and corner radius
 * from XML attributes into fields and the shared Paint. On each draw, onDraw paints a rounded
 * rectangle along the bottom edge under every selected tab. The public setters change those fields
 * and call invalidate, so the next onDraw picks them up.
 */
package com.aldafen.ssm.common.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import com.aldafen.ssm.common.R

class CustomIndicatorTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    private var indicatorPaint = Paint()
    /**
     * Height in pixels, with fractions dropped from the dimension. onDraw also uses it to place
     * the indicator's top, measured up from the bottom edge.
     */
    private var indicatorHeight: Int = 8
    /**
     * Used only when isTabIndicatorFullWidth is false. If it is wider than the tab, the indicator
     * overhangs both sides equally.
     */
    private var indicatorWidth: Int = 40
    private var indicatorColor: Int = Color.BLUE
    private var indicatorCornerRadius = 0f
    /**
     * Reused by every onDraw call and set again before each drawRoundRect.
     */
    private val rectF = RectF() // 用于绘制的矩形区域

    init {
        // 禁用默认指示器
        setSelectedTabIndicator(null)

        // 读取自定义属性
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomIndicatorTabLayout
        )
        indicatorColor = typedArray.getColor(
            R.styleable.CustomIndicatorTabLayout_indicatorColor,
            Color.BLUE
        )
        indicatorHeight = typedArray.getDimension(
            R.styleable.CustomIndicatorTabLayout_indicatorHeight,
            8f
        ).toInt()
        indicatorWidth = typedArray.getDimension(
            R.styleable.CustomIndicatorTabLayout_indicatorWidth,
            40f
        ).toInt()
        indicatorCornerRadius = typedArray.getDimension(
            R.styleable.CustomIndicatorTabLayout_indicatorCornerRadius,
            0f
        )
        typedArray.recycle()

        // 初始化 Paint
        indicatorPaint.color = indicatorColor
        indicatorPaint.strokeWidth = indicatorHeight.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 遍历 Tab，为选中的 Tab 绘制指示器
        val tabCount = tabCount
        // Checks every tab instead of asking for the selected one, so any tab that reports
        // isSelected gets an indicator.
        for (i in 0 until tabCount) {
            val tab = getTabAt(i)
            if (tab != null && tab.isSelected) {
                val left: Float
                val right: Float

                // 如果是全宽模式，使用 Tab 的宽度；否则使用自定义宽度
                if (isTabIndicatorFullWidth) {
                    left = tab.view.left.toFloat()
                    right = tab.view.right.toFloat()
                } else {
                    // Centers the indicator under the tab. For example, a tab at left 100 with
                    // width 200 and indicatorWidth 40 gives left 100 + 80 = 180 and right 220.
                    left = tab.view.left + (tab.view.width - indicatorWidth) / 2f
                    right = left + indicatorWidth
                }

                // 计算指示器的绘制区域
                val top = (height - indicatorHeight).toFloat()
                val bottom = height.toFloat()

                // The rectangle spans the full indicatorHeight down to the view's bottom edge, so
                // the corner radius applies at both top and bottom.
                rectF.set(left, top, right, bottom)
                canvas.drawRoundRect(rectF, indicatorCornerRadius, indicatorCornerRadius, indicatorPaint)
            }
        }
    }

    // 提供方法动态修改指示器颜色
    fun setIndicatorColor(color: Int) {
        this.indicatorColor = color
        indicatorPaint.color = color
        invalidate()
    }

    // 提供方法动态修改指示器高度
    fun setIndicatorHeight(height: Float) {
        // Only the field changes here, not the Paint's strokeWidth; onDraw reads the field to
        // compute the top. toInt truncates, so 8.9 becomes 8.
        this.indicatorHeight = height.toInt()
        invalidate()
    }

    // 提供方法动态修改指示器宽度
    fun setIndicatorWidth(width: Float) {
        this.indicatorWidth = width.toInt()
        invalidate()
    }

    // 提供方法动态修改指示器圆角
    fun setIndicatorCornerRadius(cornerRadius: Float) {
        this.indicatorCornerRadius = cornerRadius
        invalidate()
    }
}
