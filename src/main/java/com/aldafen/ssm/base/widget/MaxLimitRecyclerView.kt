/*
 * A RecyclerView that reads optional maximum width and height from its XML attributes and, after
 * normal measuring, shrinks its measured size to those caps. The caps are read once during
 * construction, so onMeasure only compares the parent's measured result against them; a value of
 * -1 leaves that dimension as measured.
 */
package com.aldafen.ssm.base.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.aldafen.ssm.base.R

class MaxLimitRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    // -1 means no limit for that dimension
    private var mMaxHeight = -1
    private var mMaxWidth = -1

    private fun inti(attrs: AttributeSet?) {
        var array: TypedArray? = null
        if (context != null && attrs != null) {
            try {
                array = context.obtainStyledAttributes(attrs, R.styleable.MaxLimitRecyclerView)
                if (array.hasValue(R.styleable.MaxLimitRecyclerView_limit_maxHeight)) {
                    // getDimensionPixelOffset truncates the dimension to whole pixels, and it is
                    // only read when the attribute is present, so an absent attribute keeps -1.
                    mMaxHeight = array.getDimensionPixelOffset(
                        R.styleable.MaxLimitRecyclerView_limit_maxHeight,
                        -1
                    )
                }
                if (array.hasValue(R.styleable.MaxLimitRecyclerView_limit_maxWidth)) {
                    mMaxWidth = array.getDimensionPixelOffset(
                        R.styleable.MaxLimitRecyclerView_limit_maxWidth,
                        -1
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Recycling in finally returns the TypedArray even when reading throws; array
                // stays null if obtainStyledAttributes itself failed.
                array?.recycle()
            }
        }
    }

    init {
        inti(attrs)
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        if (mMaxHeight >= 0 || mMaxWidth >= 0) {
            var width = measuredWidth
            var height = measuredHeight
            // Example: a measured height of 800 with mMaxHeight 500 becomes 500, while a measured
            // 300 stays 300.
            height =
                if (mMaxHeight >= 0 && measuredHeight > mMaxHeight) mMaxHeight else height
            width =
                if (mMaxWidth >= 0 && measuredWidth > mMaxWidth) mMaxWidth else width
            // The clamp ignores the measure spec mode, so even an EXACTLY spec larger than the cap
            // is cut down.
            setMeasuredDimension(width, height)
        }
    }
}
