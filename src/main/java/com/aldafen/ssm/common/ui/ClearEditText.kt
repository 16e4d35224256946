package com.aldafen.ssm.common.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.aldafen.ssm.common.R
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx

/**
 * EditText with optional clear button
 */
class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : RegexEditText(context, attrs, defStyleAttr),
    View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {
    // clear text drawable
    private var clearDrawable: Drawable = run {
        val drawable = ContextCompat.getDrawable(context, R.drawable.delete_white)!!
        DrawableCompat.wrap(drawable)
    }

    private var focusChangeListener: OnFocusChangeListener? = null
    private var touchListener: OnTouchListener? = null

    /**
     * whether show clear button
     */
    private fun setDrawableVisible(visible: Boolean) {
        // The early return skips rebuilding the compound drawables when nothing changes. A
        // Drawable starts out visible, so the first call from init with false does clear the end
        // slot.
        if (clearDrawable.isVisible == visible) {
            return
        }
        clearDrawable.setVisible(visible, false)
        // The relative array is ordered start, top, end, bottom. Only the end slot is swapped, and
        // any start, top or bottom drawables set elsewhere are kept.
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelative(
            drawables[0], drawables[1], if (visible) clearDrawable else null, drawables[3]
        )
    }

    init {
        // pick the clear text drawable variant from iconMode
        val iconAttr = context.obtainStyledAttributes(attrs, R.styleable.RegexEditText)

        val iconMode = iconAttr.getString(R.styleable.RegexEditText_iconMode)
        iconAttr.recycle()
        if ("1" == iconMode) {
            val blackDrawable = ContextCompat.getDrawable(context, R.drawable.delete_black)!!
            clearDrawable =
                DrawableCompat.wrap(blackDrawable)
        }
        // The tint is applied after the variant is chosen, so both the white and the black icon
        // get the theme colour.
        clearDrawable.setTint(ThemeKtx.getThemeColor(context, R.attr.skin_bg_edit_del))
        // setCompoundDrawablesRelative draws with the drawable's own bounds. Without these bounds
        // the icon would have zero size.
        clearDrawable.setBounds(0, 0, clearDrawable.intrinsicWidth, clearDrawable.intrinsicHeight)
        // clear text drawable is hidden by default
        setDrawableVisible(false)
        // These go through super because the overrides below only store the external listeners.
        // This view stays the registered listener and forwards to them.
        super.setOnTouchListener(this)
        super.setOnFocusChangeListener(this)
        super.addTextChangedListener(this)
    }

    override fun setOnFocusChangeListener(focusChangeListener: OnFocusChangeListener?) {
        this.focusChangeListener = focusChangeListener
    }

    override fun setOnTouchListener(touchListener: OnTouchListener?) {
        this.touchListener = touchListener
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // if it's focused, display based on whether the text is empty
        setDrawableVisible(hasFocus && !TextUtils.isEmpty(text))
        focusChangeListener?.onFocusChange(view, hasFocus)
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Example: width 300, icon width 48 and paddingEnd 16 give a hit range of x strictly
        // between 236 and 284.
        val touchable =
            if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                // LTR: touch position lies within the clear icon at the end of the view
                event.x.toInt() > (width - clearDrawable.intrinsicWidth - paddingEnd) &&
                    event.x.toInt() < (width - paddingEnd)
            } else {
                // RTL: touch position lies within the clear icon at the end (left edge) of the view
                event.x.toInt() > paddingEnd &&
                    event.x.toInt() < (paddingEnd + clearDrawable.intrinsicWidth)
            }

        // If the clear text clear button is visible,
        // the x-coordinate of the click should be within the icon range.
        // If it is within the other range, it will call back to onTouchListener.
        if (clearDrawable.isVisible && touchable) {
            // Every event in the icon area is consumed, including DOWN, which keeps the UP coming.
            // Only UP clears the text.
            if (event.action == MotionEvent.ACTION_UP) {
                setText("")
            }
            return true
        }
        // Otherwise delegate to the external touch listener
        return if (touchListener != null) {
            touchListener!!.onTouch(view, event)
        } else {
            false
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // This is gated on focus to match onFocusChange, which hides the icon when focus is lost.
        // Clearing through the icon empties the text and hides it here.
        if (isFocused) {
            setDrawableVisible(s.isNotEmpty())
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
