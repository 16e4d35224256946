package com.aldafen.ssm.common.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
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
 * Image pager indicator
 *
 */
class CommonImagePagerIndicator(
    context: Context,
    private val titles: List<String>
) : View(context),
    IPagerIndicator {

    /**
     * Indicator image height, never negative
     */
    var lineHeight: Int = 0
        set(value) {
            // Negative heights become 0, so the bottom is never above the top.
            field = value.coerceAtLeast(0)
            invalidate()
        }

    var startInterpolator: Interpolator?
        get() = mStartInterpolator
        set(value) {
            // Null falls back to linear, so the stored interpolator is never null.
            mStartInterpolator = value ?: LinearInterpolator()
        }

    var endInterpolator: Interpolator?
        get() = mEndInterpolator
        set(value) {
            mEndInterpolator = value ?: LinearInterpolator()
        }

    // Indicator vertical position: relative to indicator track
    var indicatorGravity: Int = INDICATOR_GRAVITY_TOP
        set(value) {
            // Any value other than CENTER or BOTTOM is stored as TOP.
            field = normalizeIndicatorGravity(value)
            invalidate()
        }

    /**
     * Vertical offset added to the gravity-based top
     */
    var indicatorYOffset: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Top of the indicator when useLegacyTopDistance is set
     */
    var topDistance: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private var bitmap: Bitmap? = null
    private var bitmap2: Bitmap? = null
    private var bitmap3: Bitmap? = null
    private var bitmap4: Bitmap? = null

    // Attributes for indicators of different lengths
    private val shortIndicatorAttr = R.attr.skin_img_home_tab_indicator_short
    private val middleIndicatorAttr = R.attr.skin_img_home_tab_indicator_middle
    private val longIndicatorAttr = R.attr.skin_img_home_tab_indicator_long

    private var mStartInterpolator: Interpolator = LinearInterpolator()

    private var mEndInterpolator: Interpolator = LinearInterpolator()

    private val mLineRect: RectF = RectF()
    private val imgRect: RectF = RectF()
    /**
     * Compatibility flag: use topDistance as the indicator top,
     * and ignore indicatorGravity + indicatorYOffset.
     */
    var useLegacyTopDistance: Boolean = true
        set(value) {
            field=value
            invalidate()
        }
    /**
     * Added to both edges in onDraw, this shifts the image without changing its width. It takes
     * effect on the next draw.
     */
    var transX = 0f

    /** Horizontal inset:
     * applied to both the left and right sides of the indicator.
     */
    var xOffset: Float=0f

    private var mPositionDataList: List<PositionData>? = null

    init {
        initBitmaps(context)
    }

    private fun initBitmaps(context: Context) {
        // This goes through the setter, so the value is clamped.
        lineHeight = context.resources.getDimensionPixelSize(R.dimen.dp_3)
        bitmap2 = ThemeKtx.getThemeBitmapCompat(context, shortIndicatorAttr)
        bitmap3 = ThemeKtx.getThemeBitmapCompat(context, middleIndicatorAttr)
        bitmap4 = ThemeKtx.getThemeBitmapCompat(context, longIndicatorAttr)
        // Initial selection of default Bitmap
        selectBitmapForPosition(0)
    }

    override fun onDraw(canvas: Canvas) {
        // If all three theme bitmaps are missing, nothing is drawn.
        val currentBitmap = bitmap ?: return

        val top = calculateTop()
        val bottom = top + lineHeight

        // The image keeps its own width, centred on mLineRect, which only supplies the centre.
        // Example: centre 100, bitmap 40 wide and transX 0 give left 80 and right 120. The height
        // is stretched to lineHeight.
        val left =
            (mLineRect.centerX() - currentBitmap.width / 2f).toInt() + transX
        val right =
            (mLineRect.centerX() + currentBitmap.width / 2f).toInt() + transX
        imgRect.set(left, top.toFloat(), right, bottom.toFloat())
        canvas.drawBitmap(currentBitmap, null, imgRect, null)
    }

    private fun calculateTop(): Int {
        if (useLegacyTopDistance) {
            return topDistance
        }

        val safeLineHeight = lineHeight.coerceAtLeast(0)
        // The track is never shorter than the line, so the CENTER and BOTTOM tops are never
        // negative. Example: height 40 and lineHeight 6 give 17 for CENTER and 34 for BOTTOM.
        val trackHeight = height.coerceAtLeast(safeLineHeight)
        val topByGravity = when (indicatorGravity) {
            INDICATOR_GRAVITY_CENTER -> (trackHeight - safeLineHeight) / 2
            INDICATOR_GRAVITY_BOTTOM -> trackHeight - safeLineHeight
            else -> 0 // INDICATOR_GRAVITY_TOP
        }
        return topByGravity + indicatorYOffset
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val dataList = mPositionDataList
        if (dataList.isNullOrEmpty()) {
            return
        }

        val current = FragmentContainerHelper.getImitativePositionData(dataList, position)
        // At the last tab, position + 1 has no entry, which is why getImitativePositionData is
        // used instead of indexing the list.
        val next = FragmentContainerHelper.getImitativePositionData(dataList, position + 1)

        val leftX = current.mContentLeft+xOffset
        val nextLeftX = next.mContentLeft+xOffset
        val rightX = current.mContentRight-xOffset
        val nextRightX = next.mContentRight-xOffset

        // The edges use separate interpolators, so the left and right can move at different rates.
        // Example: linear, leftX 0, nextLeftX 100 and offset 0.5 give left 50.
        mLineRect.left = leftX + (nextLeftX - leftX) * mStartInterpolator.getInterpolation(positionOffset)
        mLineRect.right = rightX + (nextRightX - rightX) * mEndInterpolator.getInterpolation(positionOffset)

        invalidate()
    }

    override fun onPageSelected(position: Int) {
        // The image variant changes only on selection, not while scrolling between tabs.
        selectBitmapForPosition(position)
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    companion object {
        const val INDICATOR_GRAVITY_TOP = 0
        const val INDICATOR_GRAVITY_CENTER = 1
        const val INDICATOR_GRAVITY_BOTTOM = 2

        fun normalizeIndicatorGravity(gravity: Int): Int = when (gravity) {
            INDICATOR_GRAVITY_CENTER -> INDICATOR_GRAVITY_CENTER
            INDICATOR_GRAVITY_BOTTOM -> INDICATOR_GRAVITY_BOTTOM
            else -> INDICATOR_GRAVITY_TOP
        }
    }

    /**
     * Dynamic selection of Bitmap based on the current tab position
     *
     */
    private fun selectBitmapForPosition(position: Int) {
        // A position outside titles counts as length 0 and uses the short preference.
        val titleLength = titles.getOrNull(position)?.length ?: 0

        // Select the appropriate configuration based on length.
        bitmap = when {
            // All three may be null, and then bitmap stays null and onDraw skips drawing.
            titleLength >= 4 -> {
                // 4+ characters: Display LONG first; if unavailable, display MIDDLE, or SHORT if even that is unavailable.
                bitmap4 ?: bitmap3 ?: bitmap2
            }

            titleLength == 3 -> {
                // 3 characters: Display MIDDLE first; if unavailable, display SHORT, or LONG if even that is unavailable.
                bitmap3 ?: bitmap2 ?: bitmap4
            }

            else -> {
                // 0-2 characters: Display SHORT first; if unavailable, display MIDDLE, or LONG if even that is unavailable.
                bitmap2 ?: bitmap3 ?: bitmap4
            }
        }
    }

    override fun onPositionDataProvide(dataList: List<PositionData>?) {
        // Until this is called with a non-empty list, onPageScrolled returns early and mLineRect
        // stays empty, which puts the image centre at x = 0.
        mPositionDataList = dataList
    }

}
