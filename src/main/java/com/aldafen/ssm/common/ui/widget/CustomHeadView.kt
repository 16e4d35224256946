/*
 * Shows a head image inside an inflated layout, sized from XML attributes and filled from a URL.
 * Construction inflates the layout and finds the image view. The attribute pass then sets the
 * image's size and corner radius, and setHeadUrl later loads a circle-cropped picture into it.
 */
package com.aldafen.ssm.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.aldafen.ssm.base.ktx.dp
import com.aldafen.ssm.common.R

class CustomHeadView : RelativeLayout {
    /**
     * Null if the inflated layout has no iv_head_asp view; every later use goes through ?. so the
     * work is then skipped.
     */
    private var head: AspectImageView? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Inflation must come first, since findViewById only searches views already attached to
        // this layout.
        LayoutInflater.from(context).inflate(R.layout.view_head_cover_view, this, true)
        head = findViewById(R.id.iv_head_asp)
        // Without XML attributes the image keeps whatever size the inflated layout gives it.
        if (attrs == null) {
            return
        }
        val mTypedArray =
            getContext().obtainStyledAttributes(attrs, R.styleable.custom_cover_head_view)
        val left =
            mTypedArray.getDimensionPixelOffset(R.styleable.custom_cover_head_view_head_cover_width, 0)
        val headW = mTypedArray.getDimensionPixelOffset(R.styleable.custom_cover_head_view_head_width, 0)
        val cornerRadius = mTypedArray.getDimensionPixelOffset(R.styleable.custom_cover_head_view_head_cover_radius, 0)
        mTypedArray.getInt(R.styleable.custom_cover_head_view_head_cover_bg, -1)
        mTypedArray.recycle()
        val bgParams = LayoutParams(
            left.dp,
            (left.dp + 1.dp) * 144 / 138
        )
        bgParams.addRule(CENTER_IN_PARENT, -1)
        // Height is width times 144/138 in integer math, truncated: a width of 100 gives 14400 /
        // 138 = 104.
        val headParams = LayoutParams(
            headW.dp, headW.dp * 144 / 138
        )
        headParams.addRule(CENTER_IN_PARENT, -1)
        head?.layoutParams = headParams
        head?.setRadius(cornerRadius.dp.toFloat())

    }

    /**
     * Loads the URL with Glide and crops it to a circle; does nothing when head was not found.
     */
    fun setHeadUrl(url: String) {
        head?.also {
            Glide.with(it.context).load(url).circleCrop().into(it)
        }
    }
}
