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

/**
 * EditText with optional clear button
 */
class ClearEditTextBlack @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : RegexEditText(context, attrs, defStyleAttr), View.OnTouchListener, View.OnFocusChangeListener,
    TextWatcher {
    // clear text drawable
    private var clearDrawable: Drawable = run {
        val drawable = ContextCompat.getDrawable(context, R.drawable.delete_black)!!
        DrawableCompat.wrap(drawable)
    }

    private var focusChangeListener: OnFocusChangeListener? = null
    private var touchListener: OnTouchListener? = null

    /**
     * whether show clear button
     */
    private fun setDrawableVisible(visible: Boolean) {
        // The early return avoids resetting the compound drawables when nothing changes. Drawables
        // start out visible, so the first call from init with false does clear the end slot.
        if (clearDrawable.isVisible == visible) {
            return
        }
        clearDrawable.setVisible(visible, false)
        // The relative array is ordered start, top, end, bottom. Only the end slot is replaced.
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelative(
            drawables[0], drawables[1],
            if (visible) clearDrawable else null,
            drawables[3]
        )
    }

    init {
        // pick the clear text drawable variant from iconMode
        val iconAttr = context.obtainStyledAttributes(attrs, R.styleable.RegexEditText)

        val iconMode = iconAttr.getString(R.styleable.RegexEditText_iconMode)
        iconAttr.recycle()
        if ("1" == iconMode) {
            val blackDrawable = ContextCompat.getDrawable(context, R.drawable.delete_black)!!
            clearDrawable = DrawableCompat.wrap(blackDrawable)
        }
        // setCompoundDrawablesRelative uses the drawable's own bounds, so without this the icon
        // has zero size. No tint is applied here, so the drawable keeps its own colours.
        clearDrawable.setBounds(0, 0, clearDrawable.intrinsicWidth, clearDrawable.intrinsicHeight)
        // clear text drawable is hidden by default
        setDrawableVisible(false)
        // This view registers itself through super. The overridden setters below only store
        // external listeners, which are called afterwards.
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
            if (layoutDirection == LAYOUT_DIRECTION_LTR) {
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
            // DOWN and MOVE inside the icon are consumed too, so the external listener never sees
            // them. The text is cleared only on UP.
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
        // This only updates while focused. When unfocused the icon is already hidden by
        // onFocusChange.
        if (isFocused) {
            setDrawableVisible(s.isNotEmpty())
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
