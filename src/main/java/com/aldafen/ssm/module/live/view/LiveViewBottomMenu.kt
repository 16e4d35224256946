/*
 * Compound bottom-menu item that inflates its own layout into itself and, when XML attributes are
 * given, gives the iv_icon child an icon drawable and a fixed pixel size. The getters look
 * children up by id on each access, so callers set the title and other state after construction.
 */
package com.aldafen.ssm.module.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.aldafen.ssm.module.live.R

class LiveViewBottomMenu : RelativeLayout {

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * Only the two constructors that receive attrs get this styling; the context-only constructor
     * passes null, so the icon keeps the size from the inflated layout.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.view_room_bottom_item, this, true)
        val iconImageView = findViewById<View>(R.id.iv_icon)
        attrs?.let {
            val typeArr = context.obtainStyledAttributes(it, R.styleable.live_bottom_menu)
            typeArr.getDrawable(R.styleable.live_bottom_menu_live_bottom_menu_bg)
            val iconDrawable =
                typeArr.getDrawable(R.styleable.live_bottom_menu_live_bottom_menu_icon)
            // Dimensions come back in pixels and default to 0.0, so leaving out either attribute
            // sizes the icon 0 in that direction; a 48dp height at density 2.0 reads as 96.0 and
            // becomes 96 after toInt.
            val height = typeArr.getDimension(R.styleable.live_bottom_menu_live_bottom_menu_height, 0.0f)
            val width = typeArr.getDimension(R.styleable.live_bottom_menu_live_bottom_menu_width, 0.0f)
            // The TypedArray is pooled, so it is recycled once every value needed later has been
            // copied into locals.
            typeArr.recycle()
            iconDrawable?.let {
                (iconImageView as AppCompatImageView).background = it
            }
            (iconImageView as AppCompatImageView)?.let {
                var layoutParams = it.layoutParams
                layoutParams.width = width.toInt()
                layoutParams.height = height.toInt()
                it.background = iconDrawable
                it.layoutParams = layoutParams
            }
        }
    }

    val tvTitle: TextView
        get() = findViewById(R.id.tv_title)
    val imageViewIcon: ImageView
        get() = findViewById(R.id.iv_icon)
    val viewBackground: View
        get() = findViewById(R.id.bg_view)
}
