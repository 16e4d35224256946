/*
 * Shows one text label inflated from a layout resource and switches it between a selected and an
 * unselected look. When the view is built from XML, text, text color and the two backgrounds come
 * from custom attributes. setSelect later swaps the label's selected state, height and background
 * together.
 */
package com.aldafen.ssm.common.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.facebook.fresco.helper.utils.DensityUtil
import com.aldafen.ssm.common.R

/**
 * Desc: 自定义底部选择View
 */
class BottomShadowView : RelativeLayout {

    private var tvBottom: AppCompatTextView? = null

    private var selectBg: Drawable? =null

    private var unSelectBg: Drawable? =null

    private var unSelectMargin = 0f

    private var selectMargin = 0f
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs,
        defStyle) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the label becomes a child of this layout, and the returned view
        // is this layout itself.
        val view = inflater.inflate(R.layout.view_bottom_shadow_view, this, true)
        tvBottom = view.findViewById(R.id.iv_shadow)
        // 获取自定义属性
        if(attrs!=null){
            val a: TypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.bottom_menu_layout)
            val textColor = a.getColor(
                R.styleable.bottom_menu_layout_bottom_menu_textColor,
                (0xFF2A2A2B).toInt()
            )
            val text = a.getString(R.styleable.bottom_menu_layout_bottom_menu_text)
            selectBg = a.getDrawable(R.styleable.bottom_menu_layout_bottom_menu_layout_select_bg)
            unSelectBg = a.getDrawable(R.styleable.bottom_menu_layout_bottom_menu_layout_unselect_bg)
            selectMargin = a.getDimension(R.styleable.bottom_menu_layout_bottom_menu_layout_select_margin,0f)
            unSelectMargin = a.getDimension(R.styleable.bottom_menu_layout_bottom_menu_layout_unselect_margin,0f)
            // All attribute values are read before the TypedArray is recycled, since it must not
            // be used afterwards.
            a.recycle()
            if(text!=null){
                tvBottom?.text=text
            }
            tvBottom?.setTextColor(textColor)
            // The label starts in its unselected look. Without attributes both drawables stay null
            // and no background is set here.
            tvBottom?.setBackgroundDrawable(unSelectBg)

        }

       
    }


    fun setSelect(isSelect: Boolean) {
        tvBottom?.apply {
            // The selected state also lets state-list drawables or colors on the label react.
            setSelected(isSelect)
            val params = layoutParams
            if (isSelect) {
                // Selected labels are 61 dp tall and unselected ones 40 dp, converted to pixels
                // for the screen density.
                params.height = DensityUtil.dip2px(tvBottom?.context, 61f)
                setBackgroundDrawable(selectBg)
            } else {
                params.height = DensityUtil.dip2px(tvBottom?.context, 40f)
                setBackgroundDrawable(unSelectBg)
            }
            // Assigning the params back requests a new layout, so the height change takes effect.
            layoutParams = params
        }
    }
}
