/*
 * Sets an image view's picture from two custom layout attributes, a normal drawable and a selected
 * drawable. When both resolve, they are wrapped in a state list so the view shows the selected
 * image while selected and the normal one otherwise. With only the normal one, it is set directly.
 */
package com.aldafen.ssm.base.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView

import com.aldafen.ssm.base.R

class AttrStateImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(
    context, attrs, defStyleAttr
) {

    init {
        if (attrs != null) {
            val obtainStyledAttributes =
                context.obtainStyledAttributes(attrs, R.styleable.AttrStateImageView)

            val srcNormalId =
                obtainStyledAttributes.getResourceId(R.styleable.AttrStateImageView_attrSrcNormal, 0)
            val srcSelectedId =
                obtainStyledAttributes.getResourceId(R.styleable.AttrStateImageView_attrSrcSelected, 0)
            // Only the resource ids are needed from the typed array, so it is released before the
            // drawables are loaded.
            obtainStyledAttributes.recycle()

            var srcNormal: Drawable? = null
            var srcSelected: Drawable? = null
            if (srcNormalId != 0) {
                srcNormal = AppCompatResources.getDrawable(context, srcNormalId)
            }
            if (srcSelectedId != 0) {
                srcSelected = AppCompatResources.getDrawable(context, srcSelectedId)
            }
            // If only the selected drawable resolves, nothing is set here and the image applied by
            // the superclass constructor, if any, stays.
            if (srcNormal != null && srcSelected != null) {
                val selector = StateListDrawable()
                selector.addState(intArrayOf(android.R.attr.state_selected), srcSelected)
                // The empty state set matches every state, and a state list uses the first entry
                // that matches, so this entry has to come after the selected one.
                selector.addState(intArrayOf(), srcNormal)
                setImageDrawable(selector)
            } else if (srcNormal != null) {
                setImageDrawable(srcNormal)
            }
        }
    }
}
