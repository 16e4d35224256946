/*
 * While the text can scroll vertically, down and move events ask the parent to stop intercepting,
 * so the parent does not take over the drag. Up or cancel hands interception back to the parent.
 * Every event still goes on to the normal EditText handling.
 */
package com.aldafen.ssm.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import com.aldafen.ssm.base.ktx.canVerticalScroll

/** An EditText that keeps vertical drags for itself while its text can scroll inside a scrolling parent. */
class ScrollEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE ->
                if (layout != null && canVerticalScroll()) parent?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.onTouchEvent(event)
    }
}
